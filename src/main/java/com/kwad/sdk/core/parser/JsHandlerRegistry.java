/*
 * Fills the parser map held by JsonParserHolder, pairing each model class with the parser that
 * converts it to and from JSON. The classes cover web-card models, handler Params and Result
 * types, user and environment info, card data, video stats, and page, request, task and geo info.
 * registerHandlers has to run before code looks up a parser for any of these classes, since an
 * earlier lookup finds no entry. Each parser is created once here, so every lookup of a class gets
 * that same shared instance.
 */
package com.kwad.sdk.core.parser;

import com.kwad.components.core.request.RequestInfo;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.kgeo.KGeoInfo;

public final class JsHandlerRegistry {
    /**
     * Each call stores a new parser instance under every class, so calling it again replaces the
     * existing entries rather than adding to them. If a class were listed twice, the later put
     * would win.
     */
    public static void registerHandlers() {
        // Entries follow no grouping. Because lookup goes by key, order has no effect here, but a
        // new model class must be added somewhere in this method to be parsed through the map.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.StateInfo.class, new StateInfoParser());
        
        // Keys are exact Class objects. A nested class such as UserInfo.Basic is a different key
        // from UserInfo.Extra, so each needs its own line.
        JsonParserHolder.getParserMap().put(com.kwad.sdk.info.UserInfo.Basic.class, new UserBasicParser());
        
        JsonParserHolder.getParserMap().put(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class, new KSAdJSCornerModelParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.DownloadInfo.class, new DownloadInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.sdk.info.EnvInfo.Extra.class, new EnvExtraParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardLayoutHandler.Params.class, new LayoutParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.VolumeInfo.class, new VolumeInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.sdk.extra.config.model.ExtraConfig.class, new ExtraConfigParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardConvertHandler.Params.class, new ConvertParamsParser());
        
        // This nested item type and its enclosing AdLiveMessageInfoList, registered further down,
        // are separate classes, and each gets its own parser.
        JsonParserHolder.getParserMap().put(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class, new AdLiveMessageItemInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardCloseHandler.Params.class, new CloseParamsParser());
        
        // Handler Params and Result types are separate classes. WebCardDownloadHandler therefore
        // has two entries: this Result and the Params further down.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDownloadHandler.Result.class, new DownloadResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardEnvHandler.Params.class, new EnvParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDeviceHandler.Result.class, new DeviceResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardEnvHandler.Result.class, new EnvResultParser());
        
        // CardData.Group and CardData.Item, registered near the end, are both nested in CardData
        // and need separate entries.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.data.CardData.Group.class, new CardDataGroupParser());
        
        JsonParserHolder.getParserMap().put(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class, new AdLiveMessageInfoListParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardStorageHandler.Params.class, new StorageParamsParser());
        
        JsonParserHolder.getParserMap().put(WebCardVideoPositionHandler.VideoPosition.class, new VideoPositionParser());
        
        // Result types from the bridge.handler package, such as CardEventHandler.Result, are told
        // apart from nested types of the same name in jshandler classes only by their enclosing
        // class. That is enough to keep the keys distinct.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.handler.CardEventHandler.Result.class, new CardEventResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.AdDataInfo.class, new AdDataInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ButtonInfo.class, new ButtonInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDataHandler.Params.class, new DataParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.CloseInfo.class, new CloseInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardPlayHandler.Params.class, new PlayParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDataHandler.Result.class, new DataResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardTimerHandler.Params.class, new TimerParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardPermissionHandler.Params.class, new PermissionParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.data.PageSize.class, new PageSizeParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDownloadHandler.Params.class, new DownloadParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ResizeInfo.class, new ResizeInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.LifecycleInfo.class, new LifecycleInfoParser());
        
        JsonParserHolder.getParserMap().put(WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class, new AdLiveItemShopInfoParser());
        
        // KGeoInfo and RequestInfo are imported, while most classes here are written fully
        // qualified. Either form names the same Class key.
        JsonParserHolder.getParserMap().put(KGeoInfo.class, new KGeoInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.LoadInfo.class, new LoadInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ConvertInfo.class, new ConvertInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.sdk.info.UserInfo.Extra.class, new UserExtraParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDeeplinkHandler.Params.class, new DeeplinkParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardRewardHandler.Params.class, new RewardParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ErrorInfo.class, new ErrorInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardVibrateHandler.Params.class, new VibrateParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ExposureInfo.class, new ExposureInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.sdk.info.EnvInfo.Basic.class, new EnvBasicParser());
        
        // VideoStats.Result here and VideoStats.Params further down come from the video stats
        // package rather than the web-card handlers, yet they share the same map.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.video.stats.VideoStats.Result.class, new VideoStatsResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardCallHandler.Params.class, new CallParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.LayoutInfo.class, new LayoutInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardBackHandler.Params.class, new BackParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ScrollInfo.class, new ScrollInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.data.PageStatus.class, new PageStatusParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardActionHandler.Params.class, new ActionParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.task.TaskInfo.class, new TaskInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardReportHandler.Params.class, new ReportParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.handler.CardStatusHandler.Result.class, new CardStatusResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardBarHandler.Params.class, new BarParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardAudioHandler.Params.class, new AudioParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.RewardInfo.class, new RewardInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardPlayStateHandler.Result.class, new PlayStateResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.PlayInfo.class, new PlayInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardClickHandler.Params.class, new ClickParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDialogHandler.Params.class, new DialogParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.video.stats.VideoStats.Params.class, new VideoStatsParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ReportInfo.class, new ReportInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardVideoHandler.Params.class, new VideoParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardAdInfoHandler.Result.class, new AdInfoResultParser());
        
        JsonParserHolder.getParserMap().put(RequestInfo.class, new RequestInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.page.model.PageParams.class, new PageParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardLandingHandler.Params.class, new LandingParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.handler.CardUpdateHandler.Params.class, new CardUpdateParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardButtonHandler.Params.class, new ButtonParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ClickInfo.class, new ClickInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardBarHandler.Result.class, new BarResultParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardDisplayHandler.Params.class, new DisplayParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ProgressInfo.class, new ProgressInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.TimerInfo.class, new TimerInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.jshandler.WebCardLogHandler.Params.class, new LogParamsParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ActionInfo.class, new ActionInfoParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.data.CardData.Item.class, new CardDataItemParser());
        
        // ShowCountParser, in this package, copies only the showCount field and reads 0 when the
        // key is absent.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.ShowCountInfo.class, new ShowCountParser());
        
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.DialogInfo.class, new DialogInfoParser());
        
        // This is the last entry. The method returns nothing, so callers cannot tell whether any
        // put replaced an earlier parser.
        JsonParserHolder.getParserMap().put(com.kwad.components.core.webview.bridge.model.PageInfo.class, new PageInfoParser());
    }
}
