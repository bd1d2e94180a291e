// Stand-in for Azure Mobile Services' ServiceFilterRequest: the app only passes it along, so it has
// no members.
package com.microsoft.windowsazure.mobileservices.http;

public interface ServiceFilterRequest {
}
