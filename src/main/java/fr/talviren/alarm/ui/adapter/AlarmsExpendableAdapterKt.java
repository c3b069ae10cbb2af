/*
 * Declares an empty final class with no members of its own.
 */
package fr.talviren.alarm.ui.adapter;

public final class AlarmsExpendableAdapterKt {}
