/*
 * Lays out an ad creative on a RelativeLayout: a background view, a smaller frame view, a hotspot
 * container sized like the frame, a close button and, when the creative's images have a config
 * image and a start or end point, a mute toggle. setLandscape picks the orientation's bitmaps and
 * rebuilds one tagged, clickable view per hotspot. onMeasure scales all of these from a 320x480
 * design (480x320 in landscape) to the space given. onClick handles the close button, the toggle
 * and the hotspot clicks through the shared AdController and its session. Hotspot views exist only
 * after setLandscape has run.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CreativeLayout extends RelativeLayout implements View.OnClickListener {

	public boolean isLandscape;
	public final ImageView closeButton;
	public final AdController controller;
	public final AdCreative creative;
	public float scale = 1;
	public final View backgroundView, frameView;
	public final FrameLayout hotspotContainer;
	public ToggleButton toggleButton;

	public CreativeLayout(final Context context, final AdCreative creative, final AdController controller) {
		super(context);
		this.creative = creative;
		this.controller = controller;
		Context cloned = getContext();

		LayoutParams params;

		backgroundView = new View(cloned);
		// The ids 1 and 2 let the close button and the toggle attach to these views through
		// ALIGN_RIGHT/ALIGN_TOP and ALIGN_LEFT/ALIGN_BOTTOM rules.
		backgroundView.setId(1);
		// Every child starts at zero size. onMeasure sets the real sizes from the current scale.
		params = new LayoutParams(0, 0);
		params.addRule(CENTER_IN_PARENT);
		addView(backgroundView, params);

		frameView = new View(cloned);
		frameView.setId(2);
		params = new LayoutParams(0, 0);
		params.addRule(CENTER_IN_PARENT);
		addView(frameView, params);

		hotspotContainer = new FrameLayout(cloned);
		params = new LayoutParams(0, 0);
		params.addRule(CENTER_IN_PARENT);
		addView(hotspotContainer, params);

		closeButton = new ImageView(cloned);
		closeButton.setOnClickListener(this);
		params = new LayoutParams(0, 0);
		params.addRule(ALIGN_RIGHT, backgroundView.getId());
		params.addRule(ALIGN_TOP, backgroundView.getId());
		addView(closeButton, params);

		AdImages images = creative.images;
		if (images != null && images.config != null && (images.start != null || images.end != null)) {
			toggleButton = new ToggleButton(cloned);
			toggleButton.setOnClickListener(this);
			params = new LayoutParams(0, 0);
			params.addRule(ALIGN_LEFT, frameView.getId());
			params.addRule(ALIGN_BOTTOM, frameView.getId());
			addView(toggleButton, params);
		}

		// creative.closeImage must not be null here.
		closeButton.setImageBitmap(creative.closeImage.bitmap);

		if (toggleButton != null) {
			images = creative.images;
			if (images != null) {
				ImageResource config = images.config;
				if (config != null) {
					toggleButton.setImageBitmap(config.bitmap);
				}
			}
		}

	}

	@Override
	public final void onClick(View view) {
		AdController controller = this.controller;

		if (view == closeButton) {
			controller.session.dialog.cancel();
			return;
		}

		if (view != null) {
			ToggleButton toggleButton = this.toggleButton;
			if (view == toggleButton) {
				// Flips the checked state, shows the matching drawable and redraws it. It then
				// flips session.muted independently, so the two only stay in step if they started
				// in step.
				boolean toggled = toggleButton.checked ^= true;
				if (toggled) {
					toggleButton.currentDrawable = toggleButton.checkedDrawable;
				} else {
					toggleButton.currentDrawable = toggleButton.uncheckedDrawable;
				}
				toggleButton.invalidate();
				AdSession session = controller.session;
				toggled = !session.muted;
				session.muted = toggled;
				return;
			}
		}

		// A hotspot click sends a campaign "click" event that carries the campaign properties plus
		// the hotspot's region. It then runs the tag's action, opens the tag's URL when it is
		// non-empty and marks urlOpened, reports the session click URL to the tag listener, and
		// dismisses the dialog if the tag asks for that.
		if (view.getTag() instanceof HotspotTag) {
			HotspotTag tag = (HotspotTag) view.getTag();
			AdSession session = controller.session;
			AdActivity activity = session.adActivity;
			LinkedHashMap map = session.campaign.properties;
			String region = tag.region;
			EventFactory factory = activity.eventFactory;
			TrackingEvent event = factory.create(EventGroupType.CAMPAIGN, "click");
			// Works on a copy, so the campaign's own property map never gets a "region" key.
			LinkedHashMap map2 = new LinkedHashMap(map);
			map2.put("region", region);
			event.payload = ClickPayload.fromMap(map2);
			factory.send(event);

			Activity activity2 = controller.activity;
			ItemActionLambda.perform(activity2, tag.action);
			session = controller.session;
			if (!TextUtils.isEmpty(tag.url)) {
				session.navigator.open(activity2, tag.url, SdkUtils.toOptions(tag.options));
				session.urlOpened = true;
			}

			String clickUrl = session.clickUrl;
			controller.reporter.report(clickUrl, tag.listener);
			if (tag.dismissOnClick) {
				session.dialog.dismiss();
			}
		}

	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredHeight, measuredWidth;
		int baseWidth, baseHeight;

		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

		baseWidth = this.isLandscape ? 480 : 320;
		baseHeight = this.isLandscape ? 320 : 480;
		// Example: in portrait at 640x1200, scale = min(640/320, 1200/480) = min(2, 2.5) = 2. The
		// background becomes 640x960 and the frame 580x896, both centred.
		this.scale = Math.min((float) measuredWidth / baseWidth, (float) measuredHeight / baseHeight);

		// Scale background
		LayoutParams params = (LayoutParams) backgroundView.getLayoutParams();
		params.width = (int) ((float) (this.isLandscape ? 480 : 320) * this.scale);
		params.height = (int) ((float) (this.isLandscape ? 320 : 480) * this.scale);

		// Scale frame
		params = (LayoutParams) frameView.getLayoutParams();
		params.width = (int) ((float) (this.isLandscape ? 448 : 290) * this.scale);
		params.height = (int) ((float) (this.isLandscape ? 290 : 448) * this.scale);

		// Match the hotspot container to the frame
		FrameLayout hotspotContainer = this.hotspotContainer;
		LayoutParams layoutParams = (LayoutParams) hotspotContainer.getLayoutParams();
		layoutParams.width = params.width;
		layoutParams.height = params.height;

		// Scale hotspots
		for (ChildViewIterator i = new ChildViewIterator(hotspotContainer); i.hasNext(); ) {
			View hotspotView = (View) i.next();
			FrameLayout.LayoutParams hotspotParams = (FrameLayout.LayoutParams) hotspotView.getLayoutParams();
			HotspotTag hotspotTag = (HotspotTag) hotspotView.getTag();
			Rect rect = hotspotTag.bounds;
			hotspotParams.width = (int) (rect.width() * this.scale);
			hotspotParams.height = (int) (rect.height() * this.scale);
			hotspotParams.leftMargin = (int) ((float) rect.left * this.scale);
			hotspotParams.topMargin = (int) ((float) rect.top * this.scale);
		}

		// Scale close button
		int  paddingF = 0, hotspot = -paddingF,newH = (int) ((float) paddingF * this.scale), closed = (int) (hotspot * this.scale), pos = (int) (30 * this.scale);
		closeButton.setPadding(newH, newH, newH, newH);
		params = (LayoutParams) closeButton.getLayoutParams();
		params.width = pos;
		params.height = pos;
		Point closePosition = this.creative.closePosition;
		params.rightMargin = closed + (int) ((float) closePosition.x * this.scale);
		params.topMargin = hotspot + (int) ((float) closePosition.y * this.scale);

		// Scale toggle button
		AdCreative creative = this.creative;
		if (toggleButton != null) {
			int width, height;

			// The fixed offsets are 16,15 in landscape and 15,16 in portrait, measured from the
			// frame's bottom-left corner. The chosen image point is added to them, or 0,0 when
			// there is none.
			int startLeft = (int) ((float) (isLandscape ? 16 : 15) * this.scale);
			int startTop = (int) ((float) (isLandscape ? 15 : 16) * this.scale);

			// Landscape prefers the start position, portrait the end position
			AdImages images = creative.images;
			Point player = null;
			if (images != null) {
				player = (this.isLandscape ? images.start : images.end);
				if (player == null) {
					player = (this.isLandscape ? images.end : images.start);
				}
			}
			if (player != null) {
				height = (int) ((float) player.y * this.scale);
				width = (int) ((float) player.x * this.scale);
			} else {
				width = 0;
				height = 0;
			}

			toggleButton.setPadding(newH, newH, newH, newH);
			params = (LayoutParams) toggleButton.getLayoutParams();
			params.width = (int) (26 * this.scale);
			params.height = params.width;
			params.leftMargin = startLeft + width;
			params.topMargin = startTop + height;
		}

		// Runs last, so the children are measured with the layout params just updated.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}




	public void setLandscape(boolean isLandscape) {

		this.isLandscape = isLandscape;

		AdCreative creative = this.creative;
		ArrayList arrayList;
		Bitmap landscapeFrame, landscapeBackground;

		if (isLandscape) {
			landscapeBackground = creative.landscapeBackground.bitmap;
			landscapeFrame = creative.landscapeFrame.bitmap;
			arrayList = creative.landscapeHotspots;
		} else {
			landscapeBackground = creative.portraitBackground.bitmap;
			landscapeFrame = creative.portraitFrame.bitmap;
			arrayList = creative.portraitHotspots;
		}

		backgroundView.setBackground(new BitmapDrawable(null, landscapeBackground));
		frameView.setBackground(new BitmapDrawable(null, landscapeFrame));

		FrameLayout hotspotContainer = this.hotspotContainer;
		// Removes the previous orientation's hotspot views before adding the new ones, so
		// switching orientation never leaves duplicates behind.
		if (hotspotContainer.getChildCount() > 0) {
			hotspotContainer.removeAllViews();
		}

		Context clone = getContext();
		Iterator iterator = arrayList.iterator();
		while (iterator.hasNext()) {
			HotspotTag hotspotTag = (HotspotTag) iterator.next();

			View view = new View(clone);
			view.setTag(hotspotTag);
			view.setOnClickListener(this);
			// Sized 0x0 at first. onMeasure sets the size and margins from the tag's bounds.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, 51);
			hotspotContainer.addView(view, params);
		}

	}



}
