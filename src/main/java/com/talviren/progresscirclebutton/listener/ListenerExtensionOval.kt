/*
 * Same as the ProgressButton version, but the block configures an OvalListenerBuilder for a
 * ProgressOvalButton.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressOvalButton

fun ProgressOvalButton.setListener(block: OvalListenerBuilder.() -> Unit) {
    val builder = OvalListenerBuilder()
    block.invoke(builder)
    setOnClickListener(builder.build())
}
