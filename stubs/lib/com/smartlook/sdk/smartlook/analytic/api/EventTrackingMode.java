// Stand-in for the Smartlook SDK's event tracking mode (not served here); the app only casts to it.
package com.smartlook.sdk.smartlook.analytic.api;

public enum EventTrackingMode {
}
