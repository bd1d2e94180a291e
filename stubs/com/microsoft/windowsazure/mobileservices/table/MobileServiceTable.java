// Stand-in for Azure Mobile Services' MobileServiceTable: the app only declares a field of this
// type, so it has no members.
package com.microsoft.windowsazure.mobileservices.table;

public class MobileServiceTable<E> {
}
