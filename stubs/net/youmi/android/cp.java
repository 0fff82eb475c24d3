// Stand-in for the Youmi SDK's ad listener: a() is what the SDK calls when it has no ad.
package net.youmi.android;

public interface cp {
    void a();
}
