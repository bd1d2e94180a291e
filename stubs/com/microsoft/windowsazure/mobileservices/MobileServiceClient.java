// Stand-in for Azure Mobile Services' MobileServiceClient: the app only declares a field of this
// type, so it has no members.
package com.microsoft.windowsazure.mobileservices;

public class MobileServiceClient {
}
