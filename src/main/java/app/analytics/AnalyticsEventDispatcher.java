/*
 * Links analytics events to the view hierarchy held in viewHierarchy, then passes events and
 * errors out to per-page handlers. The constructor registers one error forwarder per error source,
 * skipping the session tracker when it is null. It also builds the masking processor and starts a
 * thread running HierarchyCaptureTask. dispatchEvent first resolves a click to the view it hit,
 * which enriches or drops it. It then offers every event to each handler's page recorder, which
 * keeps it only when it belongs to the current page. notifyError sends an error to every handler.
 */
package app.analytics;

import an.z_2;

import android.app.Application;

import bd.b_2;

import app.handlers.ErrorListenerHolder;
import app.handlers.SessionTracker;

import com.microsoft.clarity.models.DynamicConfig;
import com.microsoft.clarity.models.display.DisplayFrame;
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;
import com.microsoft.clarity.models.ingest.analytics.Click;
import com.microsoft.clarity.models.ingest.analytics.Visibility;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.microsoft.clarity.models.viewhierarchy.ViewHierarchy;
import com.microsoft.clarity.models.viewhierarchy.ViewNode;

import config.MaskingSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import logging.Logger2;

import processing.MaskingProcessor;

public final class AnalyticsEventDispatcher {
    /**
     * Per-page handlers; every read casts the elements to ErrorFrameHandler, and events and errors
     * reach them in list order.
     */
    public final ArrayList listeners;
    public final MaskingProcessor maskingProcessor;
    public final LinkedBlockingQueue pendingEvents;
    public final PageState pageTracker;
    public final app.handlers.EventListenerRegistry registry;
    /**
     * May be null; the constructor then registers no session error forwarder.
     */
    public final SessionTracker sessionManager;
    /**
     * Used for click correlation; it stays null until assigned, and clicks then pass through
     * without view details.
     */
    public ViewHierarchy viewHierarchy;
    public long lastTimestamp;

    public AnalyticsEventDispatcher(
            Application application,
            DynamicConfig config,
            MaskingSettings maskingSettings,
            PageRecorder pageTracker,
            app.handlers.EventListenerRegistry registry,
            ErrorListenerHolder errorListenerHolder,
            app.handlers.AnalyticsRegistry analyticsRegistry,
            SessionTracker sessionManager) {
        this.pageTracker = pageTracker;
        this.registry = registry;
        this.sessionManager = sessionManager;
        // Each forwarder routes errors from its source into notifyError, so handlers hear from the
        // core registry, the hierarchy holder, the session tracker and the analytics registry.
        CoreErrorForwarder coreErrorForwarder = new CoreErrorForwarder(this);
        Logger2.verbose("Register callback.");
        registry.errorListeners.add(coreErrorForwarder);
        ViewHierarchyErrorForwarder viewHierarchyErrorForwarder = new ViewHierarchyErrorForwarder(this);
        Logger2.verbose("Register callback.");
        errorListenerHolder.errorListeners.add(viewHierarchyErrorForwarder);
        if (sessionManager != null) {
            SessionErrorForwarder sessionErrorForwarder = new SessionErrorForwarder(this);
            sessionManager.errorListeners.add(sessionErrorForwarder);
        }
        AnalyticsErrorForwarder analyticsErrorForwarder = new AnalyticsErrorForwarder(this);
        Logger2.verbose("Register callback.");
        analyticsRegistry.errorListeners.add(analyticsErrorForwarder);
        this.listeners = new ArrayList();
        this.pendingEvents = new LinkedBlockingQueue();
        this.maskingProcessor = new MaskingProcessor(
                application,
                config.getMaskingMode(),
                maskingSettings,
                new ProcessorFunctionAdapter(this, 0));
        // Thread.start makes every field assigned above visible to the task.
        new Thread(new HierarchyCaptureTask(this, 0)).start();
    }

    // Scales the offset from origin, relative to size, onto 0..32767; results below 0 are clamped to 0.
    public static float normalizeCoordinate(float value, float origin, float size) {
        Float fValueOf = 0.0f;
        // Example: value 150, origin 100, size 200 gives floor(0.25 * 32767) = 8191. A value of
        // 350 gives 40950, because only the lower end is clamped. A zero size gives NaN or
        // infinity, which the int casts in dispatchEvent turn into 0 or Integer.MAX_VALUE.
        float fFloor = (float) Math.floor(((value - origin) / size) * 32767);
        return fValueOf != null ? Math.max(fFloor, fValueOf.floatValue()) : fFloor;
    }

    // A child's index counts the siblings with the same type and id visited before it.
    public static correlation.ClickTarget findClickedNode(ViewNode viewNode, Click click, int index) {
        // Depth-first hit test that returns the deepest clickable view containing the click,
        // adding each ancestor through addParent; the map counts, per (type, id) pair, the
        // children seen so far.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        correlation.ClickTarget clickTarget = null;
        for (ViewNode childNode : (List<ViewNode>) z_2.O0(viewNode.getChildren())) {
            zm.j_2 siblingKey = new zm.j_2(childNode.getType(), childNode.getId());
            Object objS = linkedHashMap.get(siblingKey);
            if (objS == null) {
                objS = 0;
                linkedHashMap.put(siblingKey, objS);
            }
            int childIndex = ((Number) objS).intValue();
            // Bounds are inclusive on both edges, so a child at x 0 with width 100 still contains
            // absX 100.
            if (click.getAbsX() >= childNode.getX()) {
                float absX = click.getAbsX();
                int x = childNode.getX();
                if (absX <= childNode.getWidth() + x && click.getAbsY() >= childNode.getY()) {
                    float absY = click.getAbsY();
                    int y = childNode.getY();
                    if (absY <= childNode.getHeight() + y) {
                        clickTarget = findClickedNode(childNode, click, childIndex);
                        // The first clickable hit in iteration order ends the search, even if
                        // later siblings overlap it.
                        if (clickTarget.clickable) {
                            clickTarget.addParent(viewNode.getType(), viewNode.getId(), index);
                            return clickTarget;
                        }
                    }
                }
            }
            // The counter advances after every child, hit or not, so indices follow sibling order.
            Object objS2 = linkedHashMap.get(siblingKey);
            b_2.x(objS2);
            linkedHashMap.put(siblingKey, ((Number) objS2).intValue() + 1);
        }
        // With no clickable descendant, a non-clickable node passes up the last non-clickable hit
        // among its children. A clickable node, or a node with no child hit, becomes the target
        // itself. Example: plain text inside a clickable row resolves to the row, marked
        // clickable.
        if (!viewNode.getClickable() && clickTarget != null) {
            clickTarget.addParent(viewNode.getType(), viewNode.getId(), index);
        } else {
            clickTarget = new correlation.ClickTarget(viewNode, index, viewNode.getClickable());
        }
        return clickTarget;
    }

    public static final void dispatchEvent(AnalyticsEventDispatcher analyticsEventDispatcher, AnalyticsEvent analyticsEvent) {
        ArrayList listeners = analyticsEventDispatcher.listeners;
        // Only clicks are correlated; other event types go straight to the recorder loop.
        if (analyticsEvent instanceof Click) {
            Click click = (Click) analyticsEvent;
            boolean shouldDispatch;
            try {
                ViewHierarchy viewHierarchy = analyticsEventDispatcher.viewHierarchy;
                if (viewHierarchy == null) {
                    Logger2.warning("Null view hierarchy for click correlation ("
                            + click.serialize()
                            + ").");
                    shouldDispatch = true;
                } else {
                    correlation.ClickTarget clickTargetFindClickedNode = findClickedNode(
                            viewHierarchy.getRoot(), click, 0);
                    if (((ViewNode) clickTargetFindClickedNode.node).getIgnoreClicks()) {
                        Logger2.debug("Click event has been ignored ("
                                + click.serialize()
                                + ").");
                        shouldDispatch = false;
                    } else {
                        click.setViewId(((ViewNode) clickTargetFindClickedNode.node).getId());
                        click.setNodeSelector(z_2.C0((List) clickTargetFindClickedNode.selectorParts, "", null, null, null, 62));
                        click.setText(((ViewNode) clickTargetFindClickedNode.node).getText());
                        // A reaction is a click whose resolved target is not clickable.
                        click.setReaction(!clickTargetFindClickedNode.clickable);
                        // Coordinates become the position inside the target view, on the 0..32767
                        // scale.
                        click.setRelativeX((int) normalizeCoordinate(click.getAbsX(), ((ViewNode) clickTargetFindClickedNode.node).getX(), ((ViewNode) clickTargetFindClickedNode.node).getWidth()));
                        click.setRelativeY((int) normalizeCoordinate(click.getAbsY(), ((ViewNode) clickTargetFindClickedNode.node).getY(), ((ViewNode) clickTargetFindClickedNode.node).getHeight()));
                        Logger2.debug("Click event has been correlated ("
                                + click.serialize()
                                + ").");
                        shouldDispatch = true;
                    }
                }
            } catch (Exception e) {
                // A correlation failure is reported to every handler as
                // ViewHierarchyClickCorrelation, and the click is still dispatched without view
                // details.
                for (ErrorFrameHandler handler : (ArrayList<ErrorFrameHandler>) listeners) {
                    handler.onError(e, ErrorType.ViewHierarchyClickCorrelation);
                }
                shouldDispatch = true;
            }
            // Ignored clicks are not passed on to the listeners.
            if (!shouldDispatch) {
                return;
            }
        }
        for (ErrorFrameHandler handler : (ArrayList<ErrorFrameHandler>) listeners) {
            PageRecorder pageRecorder = (PageRecorder) handler.pageSession.recorder;
            Logger2.debug("New analytics event " + analyticsEvent.getType() + " received for activity "
                    + analyticsEvent.getActivityName() + "#" + analyticsEvent.getActivityId() + ".");
            String message;
            // The event is kept only when the session has started, the event is not older than the
            // page start, the last frame shares its activity id and the payload limit is not
            // reached.
            if (pageRecorder.sessionMetadata != null && analyticsEvent.getTimestamp() >= pageRecorder.pageStartTimestamp) {
                DisplayFrame lastFrame = pageRecorder.lastFrame;
                if (lastFrame != null && analyticsEvent.getActivityId() == lastFrame.getActivityId()) {
                    if (!pageRecorder.isPayloadLimitExceeded()) {
                        pageRecorder.addAnalyticsEvent(analyticsEvent);
                        if (analyticsEvent instanceof Visibility) {
                            pageRecorder.lastVisibility = (Visibility) analyticsEvent;
                        }
                        // Recorded events skip the debug message below.
                        continue;
                    }
                    message = "Dropping Analytics Event because current page payload count limit has been exceeded";
                } else {
                    message = "Skipping residual analytics event from another page.";
                }
            } else {
                message = "Skipping residual analytics event from another page.";
            }
            Logger2.debug(message);
        }
    }

    /**
     * A handler that throws leaves the remaining handlers unnotified, and the exception reaches
     * the caller.
     */
    public static final void notifyError(AnalyticsEventDispatcher analyticsEventDispatcher, Exception ex, ErrorType errorType) {
        for (ErrorFrameHandler handler : (ArrayList<ErrorFrameHandler>) analyticsEventDispatcher.listeners) {
            handler.onError(ex, errorType);
        }
    }
}
