// Stand-in for the Smartlook SDK's internal message sink (not served here): it keeps the last
// message handed to it.
package com.smartlook;

public class w_2 {

    public String lastMessage;

    public static void c(w_2 sink, String message) {
        sink.lastMessage = message;
    }
}
