/*
 * Empty final subclass; GCMReceiver names this class as the service to start.
 */
package fr.talviren.franceinfo.presentation;

public final class GCMIntentService_
    extends GCMIntentService
{
}
