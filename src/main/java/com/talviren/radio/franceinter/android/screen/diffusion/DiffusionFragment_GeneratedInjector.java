/*
 * Declares the hook that receives a DiffusionFragment so its dependencies can be injected.
 */
package com.talviren.radio.franceinter.android.screen.diffusion;

public interface DiffusionFragment_GeneratedInjector {
  void injectDiffusionFragment(DiffusionFragment diffusionFragment);
}
