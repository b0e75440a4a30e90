/*
 * Turns a link resource into an action for an optional listener. A success logs the link's
 * analytics event, then dispatches by link type: an intent to the listener, a destination id, or
 * navigation through the Navigator. Dismissed and no-link resources go to the matching callbacks.
 * Web URLs get a privacy value appended by UriPrivacyKt, depending on a stored preference. With a
 * null listener, intents are built but not delivered, while navigation links still navigate.
 */
package no.mivarex.minbank.features.links;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;

import app.config2.ConfigProvider;

import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;

import status.LinkResource;

import no.mivarex.common.linkhandler.LinkDomain;

import no.mivarex.minbank.common.util.UriPrivacyKt;

import navigation2.Navigator;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceProvider;

public final class LinkHandler {

    private final ResourceProvider resourceProvider;

    private final AnalyticsLogger logger;

    /**
     * Read only by isPrivacyInsightEnabled, to decide the value appended to web URLs.
     */
    private final SharedPreferences preferences;

    private final ConfigProvider commonConfig;
    private final Navigator navigator;

    public LinkHandler(ResourceProvider resourceProvider, AnalyticsLogger multilogger, SharedPreferences sharedPreferences, ConfigProvider commonConfig, Navigator navigator) {
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(11393));
        Intrinsics.checkNotNullParameter(multilogger, "multilogger");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(commonConfig, "commonConfig");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.resourceProvider = resourceProvider;
        this.logger = multilogger;
        this.preferences = sharedPreferences;
        this.commonConfig = commonConfig;
        this.navigator = navigator;
    }

    /**
     * A null link does nothing; each non-null type either reaches the listener, navigates, or is
     * ignored, as for ResourceLink.
     */
    private final void handleLink(LinkV2 link, LinkListener linkListener) {
        if (link != null) {
            if (link instanceof LinkV2.WebLinkSSO) {
                handleWebLinkSso((LinkV2.WebLinkSSO) link, linkListener);
            } else if (link instanceof LinkV2.WebLink) {
                handleWebLink(linkListener, (LinkV2.WebLink) link);
            } else if (link instanceof LinkV2.WebLinkPath) {
                handleWebLinkPath(linkListener, (LinkV2.WebLinkPath) link);
            } else if (link instanceof LinkV2.CallLink) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(((LinkV2.CallLink) link).getPhoneNumberUri()));
                if (linkListener != null) {
                    linkListener.onIntent(intent);
                }
            } else if (link instanceof LinkV2.FragmentLink) {
                if (linkListener != null) {
                    // A fragment link passes only its destination id, through onErrorCode.
                    linkListener.onErrorCode(((LinkV2.FragmentLink) link).getDestId());
                }
            } else if (link instanceof LinkV2.AppLink) {
                PackageManager manager = this.resourceProvider.getPackageManager();
                ResourceProvider provider = this.resourceProvider;
                LinkV2.AppLink appLink = (LinkV2.AppLink) link;
                // The package name comes from a string resource; PackageManager returns null when
                // that package has no launchable activity.
                Intent launchIntentForPackage = manager.getLaunchIntentForPackage(provider.getString(appLink.getAppPackageNameResId()));
                if (launchIntentForPackage == null) {
                    // The app is not installed, so its web page is opened instead
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.resourceProvider.getString(appLink.getUrlResId())));
                    if (linkListener != null) {
                        linkListener.onIntent(webIntent);
                    }
                } else if (linkListener != null) {
                    linkListener.onIntent(launchIntentForPackage);
                }
            } else if (link instanceof LinkV2.NavigationLink) {
                // The mask 2 marks the second argument, passed as null, as left to its default
                // value.
                Navigator.DefaultImpls.navigate(this.navigator, ((LinkV2.NavigationLink) link).getNavigation(), null, 2, null);
            } else if (!(link instanceof LinkV2.ResourceLink)) {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    private final void openUrl(LinkListener linkListener, String url) {
        Uri.Builder builderBuildUpon = Uri.parse(url).buildUpon();
        Intrinsics.checkNotNullExpressionValue(builderBuildUpon, "buildUpon(...)");
        // Passes the inverse of the preference, so the default of true appends with false.
        Uri uriBuild = UriPrivacyKt.append(builderBuildUpon, !isPrivacyInsightEnabled()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uriBuild);
        if (linkListener != null) {
            linkListener.onIntent(intent);
        }
    }

    private final void handleWebLink(LinkListener linkListener, LinkV2.WebLink link) {
        openUrl(linkListener, this.resourceProvider.getString(link.getUrlResId()));
    }

    private final void handleWebLinkPath(LinkListener linkListener, LinkV2.WebLinkPath link) {
        String host;
        LinkDomain linkDomain = link.getHost();
        if (Intrinsics.areEqual(linkDomain, LinkDomain.OwnDomain.INSTANCE)) {
            host = this.commonConfig.getSettings().getDomains().getOwnDomain();
        } else if (Intrinsics.areEqual(linkDomain, LinkDomain.BlankDomain.INSTANCE)) {
            host = this.commonConfig.getSettings().getDomains().getBlankDomain();
        } else {
            if (!(linkDomain instanceof LinkDomain.Custom)) {
                throw new NoWhenBranchMatchedException();
            }
            host = ((LinkDomain.Custom) link.getHost()).getDomain();
        }
        // The path is joined after a single slash, so a path resource that starts with a slash
        // gives a double slash.
        openUrl(linkListener, "https://" + host + "/" + this.resourceProvider.getString(link.getUrlPathRes()));
    }

    private final void handleWebLinkSso(LinkV2.WebLinkSSO link, LinkListener linkListener) {
        // A missing SSO URL is reported as no link rather than opening anything.
        if (link.getUrl() == null) {
            if (linkListener != null) {
                linkListener.onNoLink();
            }
        } else {
            Uri.Builder builderBuildUpon = Uri.parse(link.getUrl()).buildUpon();
            Intrinsics.checkNotNullExpressionValue(builderBuildUpon, "buildUpon(...)");
            // Same URL handling as openUrl, kept inline for the SSO URL.
            Uri uriBuild = UriPrivacyKt.append(builderBuildUpon, !isPrivacyInsightEnabled()).build();
            if (linkListener != null) {
                linkListener.onIntent(new Intent(Intent.ACTION_VIEW, uriBuild));
            }
        }
    }

    private final boolean isPrivacyInsightEnabled() {
        // The default of true applies until the preference has been stored.
        return this.preferences.getBoolean("preference_key_privacy_insight", true);
    }

    private final void logEvent(LinkV2.LinkEvent event) {
        if (event.getEventValue() == null) {
            // Mask 24 sets bits 3 and 4, so the value and the fifth argument take their defaults;
            // mask 16 below defaults only the fifth.
            LoggerExtensionsKt.logAnalyticEvent$default(this.logger, event.getEventType(), event.getEventAction(), event.getEventName(), null, null, 24, null);
        } else {
            LoggerExtensionsKt.logAnalyticEvent$default(this.logger, event.getEventType(), event.getEventAction(), event.getEventName(), event.getEventValue(), null, 16, null);
        }
    }

    public final void handleResource(LinkResource linkResource, LinkListener linkListener) {
        Intrinsics.checkNotNullParameter(linkResource, "linkResource");
        // A success logs its event before handling the link; null data skips both, since
        // handleLink ignores null.
        if (linkResource instanceof LinkResource.Success) {
            LinkV2 link = (LinkV2) ((LinkResource.Success) linkResource).getData();
            if (link != null) {
                LinkV2.LinkEvent event = link.getAnalyticsEvent();
                if (event != null) {
                    logEvent(event);
                }
            }
            handleLink(link, linkListener);
            return;
        }
        // Resources other than Success, Dismissed and NoLink reach no callback.
        if (linkResource instanceof LinkResource.Dismissed) {
            if (linkListener != null) {
                linkListener.onDismiss();
            }
        } else {
            if ((linkResource instanceof LinkResource.NoLink) && linkListener != null) {
                linkListener.onNoLink();
            }
        }
    }

    /**
     * All callbacks run on the caller's thread, inside handleResource.
     */
    public interface LinkListener {
        void onDismiss();

        void onErrorCode(int id);

        void onIntent(Intent intent);

        void onNoLink();
    }
}
