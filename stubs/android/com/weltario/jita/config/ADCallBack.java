// Stand-in for the ad network's callback (the ad network is not rebuilt; no ad is ever served).
package com.weltario.jita.config;

public interface ADCallBack {
    void onClick();

    void onClose();
}
