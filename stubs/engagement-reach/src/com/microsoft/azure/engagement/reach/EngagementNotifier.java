/*
 * Stand-in for the mobile engagement SDK's reach module (in-app announcements and polls): only
 * the members the second program calls. No engagement service is contacted, so no announcement or
 * poll ever arrives; notifiers are only kept.
 */
package com.microsoft.azure.engagement.reach;

/** What the reach module hands announcements to; nothing arrives here. */
public interface EngagementNotifier {
}
