/*
 * Declares the single method through which a ProgramsFragment receives its injected dependencies.
 */
package com.talviren.radio.franceinter.android.screen.programs;

public interface ProgramsFragment_GeneratedInjector {
  void injectProgramsFragment(ProgramsFragment programsFragment);
}
