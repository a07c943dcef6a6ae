// Stand-in for the ad SDK's parsers named in JsHandlerRegistry (not served by any reachable registry), ShowCountParser aside.
package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

/**
 * The models of these parsers have no fields: nothing is read, and toJson returns the given json
 * (a new object when it is null).
 */
abstract class EmptyParser implements JsonParser {
    @Override
    public void parseJson(JsonModel model, JSONObject json) {
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return json != null ? json : new JSONObject();
    }
}

final class ActionInfoParser extends EmptyParser {}
final class ActionParamsParser extends EmptyParser {}
final class AdDataInfoParser extends EmptyParser {}
final class AdInfoResultParser extends EmptyParser {}
final class AdLiveItemShopInfoParser extends EmptyParser {}
final class AdLiveMessageInfoListParser extends EmptyParser {}
final class AdLiveMessageItemInfoParser extends EmptyParser {}
final class AudioParamsParser extends EmptyParser {}
final class BackParamsParser extends EmptyParser {}
final class BarParamsParser extends EmptyParser {}
final class BarResultParser extends EmptyParser {}
final class ButtonInfoParser extends EmptyParser {}
final class ButtonParamsParser extends EmptyParser {}
final class CallParamsParser extends EmptyParser {}
final class CardDataGroupParser extends EmptyParser {}
final class CardDataItemParser extends EmptyParser {}
final class CardEventResultParser extends EmptyParser {}
final class CardStatusResultParser extends EmptyParser {}
final class CardUpdateParamsParser extends EmptyParser {}
final class ClickInfoParser extends EmptyParser {}
final class ClickParamsParser extends EmptyParser {}
final class CloseInfoParser extends EmptyParser {}
final class CloseParamsParser extends EmptyParser {}
final class ConvertInfoParser extends EmptyParser {}
final class ConvertParamsParser extends EmptyParser {}
final class DataParamsParser extends EmptyParser {}
final class DataResultParser extends EmptyParser {}
final class DeeplinkParamsParser extends EmptyParser {}
final class DeviceResultParser extends EmptyParser {}
final class DialogInfoParser extends EmptyParser {}
final class DialogParamsParser extends EmptyParser {}
final class DisplayParamsParser extends EmptyParser {}
final class DownloadInfoParser extends EmptyParser {}
final class DownloadParamsParser extends EmptyParser {}
final class DownloadResultParser extends EmptyParser {}
final class EnvBasicParser extends EmptyParser {}
final class EnvExtraParser extends EmptyParser {}
final class EnvParamsParser extends EmptyParser {}
final class EnvResultParser extends EmptyParser {}
final class ErrorInfoParser extends EmptyParser {}
final class ExposureInfoParser extends EmptyParser {}
final class ExtraConfigParser extends EmptyParser {}
final class KGeoInfoParser extends EmptyParser {}
final class KSAdJSCornerModelParser extends EmptyParser {}
final class LandingParamsParser extends EmptyParser {}
final class LayoutInfoParser extends EmptyParser {}
final class LayoutParamsParser extends EmptyParser {}
final class LifecycleInfoParser extends EmptyParser {}
final class LoadInfoParser extends EmptyParser {}
final class LogParamsParser extends EmptyParser {}
final class PageInfoParser extends EmptyParser {}
final class PageParamsParser extends EmptyParser {}
final class PageSizeParser extends EmptyParser {}
final class PageStatusParser extends EmptyParser {}
final class PermissionParamsParser extends EmptyParser {}
final class PlayInfoParser extends EmptyParser {}
final class PlayParamsParser extends EmptyParser {}
final class PlayStateResultParser extends EmptyParser {}
final class ProgressInfoParser extends EmptyParser {}
final class ReportInfoParser extends EmptyParser {}
final class ReportParamsParser extends EmptyParser {}
final class RequestInfoParser extends EmptyParser {}
final class ResizeInfoParser extends EmptyParser {}
final class RewardInfoParser extends EmptyParser {}
final class RewardParamsParser extends EmptyParser {}
final class ScrollInfoParser extends EmptyParser {}
final class StateInfoParser extends EmptyParser {}
final class StorageParamsParser extends EmptyParser {}
final class TaskInfoParser extends EmptyParser {}
final class TimerInfoParser extends EmptyParser {}
final class TimerParamsParser extends EmptyParser {}
final class UserBasicParser extends EmptyParser {}
final class UserExtraParser extends EmptyParser {}
final class VibrateParamsParser extends EmptyParser {}
final class VideoParamsParser extends EmptyParser {}
final class VideoPositionParser extends EmptyParser {}
final class VideoStatsParamsParser extends EmptyParser {}
final class VideoStatsResultParser extends EmptyParser {}
final class VolumeInfoParser extends EmptyParser {}
