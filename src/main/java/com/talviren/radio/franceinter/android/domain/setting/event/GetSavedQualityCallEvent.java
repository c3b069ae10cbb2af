/*
 * Empty request; SettingDomain replies with a GetSavedQualitySucceedEvent holding both stored
 * qualities.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetSavedQualityCallEvent extends AbstractBaseEvent {}
