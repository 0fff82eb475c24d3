// Stand-in for the Wiyun SDK's ad listener: a() is what the SDK calls when it has no ad.
package com.wiyun.ad;

public interface ah {
    void a();
}
