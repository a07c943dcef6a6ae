// Stand-in for the ad SDK's TaskInfo (not served by any reachable registry): a JSON model with no fields.
package com.kwad.components.core.task;

import com.kwad.sdk.core.JsonModel;

public class TaskInfo implements JsonModel {
}
