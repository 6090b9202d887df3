// Stand-in for the Smartlook SDK's Integration model (not served here); the app only casts to it.
package com.smartlook.sdk.smartlook.integration.model;

public class Integration {
}
