/*
 * Builds a Vendor for each of seven ad partners outside the IAB list, and each getter makes a new
 * object on every call. All share one shape through vendor: the given negative id and name, and a
 * partner page address ending in the id made positive, so -10 gives 10.html.
 */
package com.lanrovo.cmp.vendorlist;

import com.lanrovo.cmp.models.Vendor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad partners that are not in the IAB vendor list; the configuration authorises them by
 * their negative ids (-10 to -70). They use purposes 1 to 5.
 */
public class VendorsFake {

    public static Vendor getMopub() { return vendor(-10, "Partenaire publicitaire A"); }

    public static Vendor getDfp() { return vendor(-20, "Partenaire publicitaire B"); }

    public static Vendor getAdColony() { return vendor(-30, "Partenaire publicitaire C"); }

    public static Vendor getFacebookAudience() { return vendor(-40, "Partenaire publicitaire D"); }

    public static Vendor getAmazon() { return vendor(-50, "Partenaire publicitaire E"); }

    public static Vendor getRetency() { return vendor(-60, "Partenaire publicitaire F"); }

    public static Vendor getAppLovin() { return vendor(-70, "Partenaire publicitaire G"); }

    private static Vendor vendor(int id, String name) {
        // Arrays.asList gives a fixed-size list, so adding to these purposes throws
        // UnsupportedOperationException.
        List<Integer> purposes = Arrays.asList(1, 2, 3, 4, 5);
        // One empty ArrayList fills all five remaining list slots, so anything added to one of
        // those lists shows in all five.
        List<Integer> none = new ArrayList<>();
        return new Vendor(id, name, "https://cmp.consentcloud.example/partners/" + (-id) + ".html",
                purposes, none, none, none, none, none);
    }
}
