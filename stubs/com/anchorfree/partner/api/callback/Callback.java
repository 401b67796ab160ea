// Stand-in for the VPN SDK's partner-API callback (com.anchorfree.partner), not served here. Java,
// as the SDK's own, so that Kotlin callers may take the result as nullable.
package com.anchorfree.partner.api.callback;

import com.anchorfree.partner.exceptions.PartnerRequestException;

public interface Callback<T> {
    void success(T result);

    void failure(PartnerRequestException error);
}
