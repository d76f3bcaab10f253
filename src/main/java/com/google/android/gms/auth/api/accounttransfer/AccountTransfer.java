/*
 * Non-instantiable class whose static initializer builds a client key, a transfer key and two zzao
 * objects once, when the class first loads.
 */
package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzao;

import ob.TransferKey;

public final class AccountTransfer {
    private AccountTransfer() {
    }

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        TransferKey transferKey = new TransferKey();
        zzao firstAuthInstance = new zzao();
        zzao secondAuthInstance = new zzao();
    }
}
