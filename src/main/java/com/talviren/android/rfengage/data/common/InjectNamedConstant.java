/*
 * String keys naming two injected bindings, a Gson and a Google API; the private constructor
 * leaves INSTANCE as the only instance.
 */
package com.talviren.android.rfengage.data.common;

public final class InjectNamedConstant {

    public static final InjectNamedConstant INSTANCE = new InjectNamedConstant();

    public static final String INJECT_NAMED_RFENGAGE_GSON = "inject.named.rfengage.gson";
    public static final String INJECT_NAMED_RFENGAGE_GOOGLE_API = "inject.named.rfengage.googleapi";

    private InjectNamedConstant() { }

}
