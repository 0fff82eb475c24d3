// Stand-in for the Madhouse SDK's ad listener: the SDK calls a(count) and b(responseCode).
package com.madhouse.android.ads;

public interface s {
    void a(int count);

    void b(int rspCode);
}
