// Stand-in for Azure Mobile Services' ServiceFilter: a step that handles a request to the service.
package com.microsoft.windowsazure.mobileservices.http;

import com.google.common.util.concurrent.ListenableFuture;

public interface ServiceFilter {
    ListenableFuture<ServiceFilterResponse> handleRequest(ServiceFilterRequest request, NextServiceFilterCallback next);
}
