// Stand-in for the ad SDK's EnvInfo (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.sdk.info;

import com.kwad.sdk.core.JsonModel;

public final class EnvInfo {
    public static class Extra implements JsonModel {
    }

    public static class Basic implements JsonModel {
    }
}
