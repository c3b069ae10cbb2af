// Stand-in for the Open Measurement SDK's script that the video player injects (the SDK's script
// is not had): it defines the service object and measures nothing.
var omidSessionInterface = omidSessionInterface || {};
