// Stand-in for the Smartlook SDK's SetupOptions (not served here); the app only casts to it.
package com.smartlook.sdk.smartlook;

public class SetupOptions {
}
