// Stand-in for the ad SDK's UserInfo (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.sdk.info;

import com.kwad.sdk.core.JsonModel;

public final class UserInfo {
    public static class Basic implements JsonModel {
    }

    public static class Extra implements JsonModel {
    }
}
