/*
 * Runs the block on a new ListenerBuilder, then sets its build() result as this button's click
 * listener.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressButton

fun ProgressButton<*>.setListener(block: ListenerBuilder.() -> Unit) {
    val builder = ListenerBuilder()
    block.invoke(builder)
    setOnClickListener(builder.build())
}
