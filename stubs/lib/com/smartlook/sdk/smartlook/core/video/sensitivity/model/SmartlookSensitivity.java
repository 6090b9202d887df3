// Stand-in for the Smartlook SDK's sensitivity model (not served here); the app only casts to it.
package com.smartlook.sdk.smartlook.core.video.sensitivity.model;

public enum SmartlookSensitivity {
}
