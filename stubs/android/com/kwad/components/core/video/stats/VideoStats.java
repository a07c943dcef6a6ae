// Stand-in for the ad SDK's VideoStats (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.video.stats;

import com.kwad.sdk.core.JsonModel;

public final class VideoStats {
    public static class Result implements JsonModel {
    }

    public static class Params implements JsonModel {
    }
}
