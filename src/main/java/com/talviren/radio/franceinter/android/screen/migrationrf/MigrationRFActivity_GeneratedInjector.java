/*
 * Injection contract for MigrationRFActivity members that the activity component implements.
 */
package com.talviren.radio.franceinter.android.screen.migrationrf;

public interface MigrationRFActivity_GeneratedInjector {
  void injectMigrationRFActivity(MigrationRFActivity migrationRFActivity);
}
