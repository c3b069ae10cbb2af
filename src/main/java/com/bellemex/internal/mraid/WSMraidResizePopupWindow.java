/*
 * Moves an ad's content view out of its AdSpace into a PopupWindow and places that popup for an
 * MRAID resize. The window is built through PopupBuilder and reads the screen metrics once.
 * resizedAdInPopup takes the current ad position and computes a popup origin, clamped to the
 * screen unless off-screen placement is allowed. It then places an invisible close control at a
 * named position and refuses the resize with an MRAID error if that control would leave the
 * screen. The first show moves the content view into the popup, and later calls only move and
 * resize it; dismiss, dismissFromWithOutUrlExpand and cleanUp empty the container and close the
 * window.
 */
package com.bellemex.internal.mraid;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bellemex.AdSpace;
import com.bellemex.ParentViewSwitcherState;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AdDimensionObject;
import com.bellemex.internal.managers.AdManager;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.views.WSWebView;

/**
 *  Class used in calculations for showing a resized ad in a PopupWindow.
 *
 */
class WSMraidResizePopupWindow {

    /**
     * The popup and its RelativeLayout content are created once per instance and reused across
     * every resize and dismiss.
     */
    private PopupWindow mraidResizedAdPopupWindow;
    private RelativeLayout mraidResizedAdPopupContainer;
    private Context context;
    private AdSpace adSpace;
    private WSWebView webView;
    private View parentView;
    /**
     * Null until the first resize shows the popup, and set back to null by dismiss,
     * dismissFromWithOutUrlExpand and cleanUp; the next first show makes a new button.
     */
    private Button closeButton;
    private AdManager adManager;
    private OnDismissListener onDismissListener;
    /**
     * Side of the square close control in MRAID points; resizedAdInPopup converts it to device
     * pixels before use.
     */
    private static final int CLOSE_BUTTON_SIZE = 50;
    /**
     * Filled once in the constructor, so every bounds check uses the screen size as it was at
     * construction.
     */
    private DisplayMetrics metrics;

    private DeviceInfo deviceInfo;
    /**
     * Must be set through setParentViewSwitcherState before the first resizedAdInPopup, which sets
     * its state while the content view is moved.
     */
    ParentViewSwitcherState parentViewSwitcherState;
    private AdDimensionObject adDimension = null;

    private WSMraidResizePopupWindow(PopupBuilder popupBuilderObject) {

        this.context = popupBuilderObject.context;
        this.adSpace = popupBuilderObject.adSpace;
        this.adManager = popupBuilderObject.adManager;
        this.webView = popupBuilderObject.webView;
        this.parentView = popupBuilderObject.parentView;
        this.adDimension = popupBuilderObject.adDimension;
        this.onDismissListener = popupBuilderObject.onDismissListener;

        // A DeviceInfo is built from the context only when the builder was given none; it supplies
        // the status bar height used as the top screen bound.
        if (popupBuilderObject.deviceInfo == null) {
            this.deviceInfo = new DeviceInfo(context);
        } else {
            this.deviceInfo = popupBuilderObject.deviceInfo;
        }

        metrics = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);

        mraidResizedAdPopupContainer = new RelativeLayout(context);
        // WRAP_CONTENT here is replaced by the requested width and height when the popup is first
        // shown.
        mraidResizedAdPopupContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mraidResizedAdPopupWindow = new PopupWindow(mraidResizedAdPopupContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mraidResizedAdPopupWindow.setClippingEnabled(false); // allow views to extend beyond the screen
    }

    /**
     * A static Builder class for a PopupBuilder.
     */
    static class PopupBuilder {

        private AdSpace adSpace;
        private WSWebView webView;
        private AdManager adManager;
        private Context context;
        private View parentView;
        private OnDismissListener onDismissListener = null;
        private DeviceInfo deviceInfo = null;
        private AdDimensionObject adDimension = null;

        /**
         * The five constructor arguments are required; the dismiss listener, DeviceInfo and ad
         * dimension stay null unless their setters are called before build.
         */
        public PopupBuilder(Context context, AdSpace adSpace, View parentView, WSWebView webView, AdManager adManager) {
            this.adSpace = adSpace;
            this.adManager = adManager;
            this.context = context;
            this.parentView = parentView;
            this.webView = webView;
        }

        public PopupBuilder setonDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public PopupBuilder setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public PopupBuilder setAdDimensionObject(AdDimensionObject adDimension) {
            this.adDimension = adDimension;
            return this;
        }

        public WSMraidResizePopupWindow build() {
            return new WSMraidResizePopupWindow(this);
        }
    }

    /**
     * Shows the resized ad in the popup window, or moves and resizes the popup if it is already showing.
     *
     * @param width width of the RESIZED mraid ad
     * @param height height of the mraid ad
     * @param offsetX x offset from the ad's current position
     * @param offsetY y offset from the ad's current position
     * @param customClosePosition {@link WSMraid.RESIZE_CUSTOM_CLOSE_POSITION_VALUES}
     * @param allowOffScreen whether the resized ad may extend beyond the screen
     */
    public void resizedAdInPopup(final int width, final int height, final int offsetX, final int offsetY,
                                 String customClosePosition, boolean allowOffScreen) {
        // Stays at 0,0 for any MRAID state other than DEFAULT or RESIZED, which makes the offsets
        // absolute screen coordinates.
        int location[] = {0, 0};

        // In DEFAULT the offset is measured from the AdSpace, and in RESIZED from the popup's
        // current position, so repeated resizes move relative to the last one.
        WSMraid.STATES mraidState = webView.getMraidState();
        if (mraidState == WSMraid.STATES.DEFAULT)
            this.adSpace.getLocationOnScreen(location);
        else if (mraidState == WSMraid.STATES.RESIZED)
            this.mraidResizedAdPopupContainer.getLocationOnScreen(location);

        int supossedX = calculateMraidResizedAdContainerX(location[0], offsetX, width, allowOffScreen);
        int supossedY = calculateMraidResizedAdContainerY(location[1], offsetY, height, allowOffScreen);

        // The close control's position is relative to the popup's top-left corner, with this pixel
        // side.
        int closeRect = IOUtils.convertMraidPointToDevicePixel(CLOSE_BUTTON_SIZE, context);
        int closeButtonPosition[] = calculateCloseButtonPositionInAdContainer(width, height, closeRect, customClosePosition);

        // Rejecting here, before updates are paused or any view is touched, leaves the ad as it
        // was; the check itself fires the MRAID error event.
        if (isCloseButtonPositionAllowed(closeButtonPosition, supossedX, supossedY, closeRect) == false)
            return;

        adManager.pauseAdUpdate();

        // An empty container means the content view has not been moved yet, so this branch runs on
        // the first show and again after any dismiss.
        if (mraidResizedAdPopupContainer.getChildCount() == 0) {
            // The switcher state stays MOVING_TO_DIALOG while the content view is detached and
            // reattached, and returns to NORMAL afterwards.
            parentViewSwitcherState.setState(ParentViewSwitcherState.State.MOVING_TO_DIALOG);

            closeButton = createResizeCloseButtonForPopup(closeButtonPosition, closeRect);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is RETURN_TO_ADSPACE during dismiss, which empties the container
                    // and notifies the dismiss listener, and is then set back to NORMAL.
                    parentViewSwitcherState.setState(ParentViewSwitcherState.State.RETURN_TO_ADSPACE);
                    dismiss();
                    parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
                }
            });

            // hide adSpace and move its content view into the popup
            this.adSpace.setVisibility(View.INVISIBLE);
            // Removed before the addView below, because a view that still has a parent cannot be
            // added to another one.
            this.adSpace.removeView(parentView);

            mraidResizedAdPopupContainer.addView(parentView);
            // Added after the content view, so the button starts out above it.
            mraidResizedAdPopupContainer.addView(closeButton);

            // setBackground exists only from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT > 15) {
                mraidResizedAdPopupContainer.setBackground(this.adSpace.getBackground()); // use the adSpace background for the popup container
            } else {
                mraidResizedAdPopupContainer.setBackgroundDrawable(this.adSpace.getBackground());
            }

            // The size is set here only for the first show; later calls pass it to update instead.
            mraidResizedAdPopupWindow.setHeight(height);
            mraidResizedAdPopupWindow.setWidth(width);

            parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
        }

        // Runs on every call because a new size or close position changes the button's margins,
        // which are changed in place in its existing layout params.
        updateResizeCloseButtonPosition(closeButtonPosition);
        closeButton.bringToFront();

        // showAtLocation with NO_GRAVITY treats x and y as screen coordinates; a popup that is
        // already visible is moved and resized with update.
        if (mraidResizedAdPopupWindow.isShowing() == false) {
            mraidResizedAdPopupWindow.showAtLocation(adSpace, Gravity.NO_GRAVITY,
                    supossedX, supossedY);
        } else {
            mraidResizedAdPopupWindow.update(supossedX, supossedY,
                    width, height);
        }
    }

    /**
     * Returns false and fires an MRAID error when the close control would leave the screen.
     * Example: a popup at x 1000 with the close control at 110 and side 100 spans 1110 to 1210,
     * which is past a 1080-wide screen, so the horizontal error is sent. The top bound is the
     * status bar height, not zero.
     */
    private boolean isCloseButtonPositionAllowed(int[] closeButtonPosition, int supossedX, int supossedY, int size) {
        int closeButtonX = closeButtonPosition[0] + supossedX;
        int closeButtonY = closeButtonPosition[1] + supossedY;

        if (closeButtonX < 0 || closeButtonX + size > metrics.widthPixels) {
            webView.getWSMraid().fireErrorEvent("Close control goes out side of device screen Horizontally.", "resize");
            return false;
        }

        if (closeButtonY < deviceInfo.getStatusBarHeight() || closeButtonY + size > metrics.heightPixels) {
            webView.getWSMraid().fireErrorEvent("Close control goes out side of device screen Vertically.", "resize");
            return false;
        }

        return true;
    }

    /**
     * Without allowOffScreen the popup is pulled left until its right edge meets the screen edge,
     * then clamped at 0. Example on a 1080-wide screen: position 600, offset 100 and width 500
     * give 700 with an overflow of 120, so the result is 580. Width 1200 gives -120, which is
     * clamped to 0 so the left edge stays visible. With allowOffScreen the raw sum is returned.
     */
    private int calculateMraidResizedAdContainerX(int adPosition, int offsetX, int width, boolean allowOffScreen) {
        int supossedX = adPosition + offsetX;

        if (allowOffScreen == false) {
            if (supossedX < 0) {
                supossedX = 0;

            } else if (supossedX + width > metrics.widthPixels) {
                int diffBetweenScreenWidthAndSupossedWidth = supossedX + width - metrics.widthPixels;
                supossedX -= diffBetweenScreenWidthAndSupossedWidth;

                if (supossedX < 0) { // if the ad's width is bigger than screen width we should fit the ad with screen's width
                    supossedX = 0;
                }
            }
        }

        return supossedX;
    }

    /**
     * Uses the same clamping as the horizontal case, but the top limit is the status bar height; a
     * popup taller than the remaining space is pinned to that limit.
     */
    private int calculateMraidResizedAdContainerY(int adPosition, int offsetY, int height, boolean allowOffScreen) {
        int supossedY = adPosition + offsetY;

        if (allowOffScreen == false) {
            if (supossedY < deviceInfo.getStatusBarHeight()) {
                supossedY = deviceInfo.getStatusBarHeight();

            } else if (supossedY + height > metrics.heightPixels) {
                int diffBetweenScreenHeightAndSupossedHeight = supossedY + height - metrics.heightPixels;
                supossedY -= diffBetweenScreenHeightAndSupossedHeight;

                if (supossedY < deviceInfo.getStatusBarHeight()) {
                    supossedY = deviceInfo.getStatusBarHeight();
                }
            }
        }

        return supossedY;
    }

    /**
     * Returns the close control's top-left offset inside the popup. Example with width 320, height
     * 480 and side 100: TOP_CENTER gives 110,0, CENTER gives 110,190 and BOTTOM_RIGHT gives
     * 220,380. Any value without its own case uses the top-right corner.
     */
    private int[] calculateCloseButtonPositionInAdContainer(int width, int height, int closeRect, String customClosePosition) {
        int closeButtonPosition[] = {0, 0};

        switch (WSMraid.getResizeCustomClosePositionByName(customClosePosition)) {
            case TOP_LEFT:
                closeButtonPosition[0] = 0;
                closeButtonPosition[1] = 0;
                break;

            case TOP_CENTER:
                closeButtonPosition[0] = width / 2 - closeRect / 2;
                closeButtonPosition[1] = 0;
                break;

            case TOP_RIGHT:
                closeButtonPosition[0] = width - closeRect;
                closeButtonPosition[1] = 0;
                break;

            case CENTER:
                closeButtonPosition[0] = width / 2 - closeRect / 2;
                closeButtonPosition[1] = height / 2 - closeRect / 2;
                break;

            case BOTTOM_LEFT:
                closeButtonPosition[0] = 0;
                closeButtonPosition[1] = height - closeRect;
                break;

            case BOTTOM_RIGHT:
                closeButtonPosition[0] = width - closeRect;
                closeButtonPosition[1] = height - closeRect;
                break;

            case BOTTOM_CENTER:
                closeButtonPosition[0] = width / 2 - closeRect / 2;
                closeButtonPosition[1] = height - closeRect;
                break;

            default: // TOP_RIGHT
                closeButtonPosition[0] = width - closeRect;
                closeButtonPosition[1] = 0;
                break;
        }

        return closeButtonPosition;
    }

    /**
     * Has no text and a transparent background, so the button is an invisible tap area placed by
     * its RelativeLayout margins.
     */
    private Button createResizeCloseButtonForPopup(int[] closeButtonPosition, int size) {
        Button button = new Button(context);
        button.setText("");

        button.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(size, size);

        layoutParam.leftMargin = closeButtonPosition[0];
        layoutParam.topMargin = closeButtonPosition[1];

        button.setLayoutParams(layoutParam);
        return button;
    }

    private void updateResizeCloseButtonPosition(int[] closeButtonPosition) {
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();

        layoutParam.leftMargin = closeButtonPosition[0];
        layoutParam.topMargin = closeButtonPosition[1];
    }

    /**
     * Clears the PopupWindow's own dismiss listener, not the OnDismissListener field, and drops
     * the ad views; resizedAdInPopup cannot run afterwards because webView and adSpace are null.
     */
    public void cleanUp() {
        mraidResizedAdPopupWindow.setOnDismissListener(null);
        mraidResizedAdPopupContainer.removeAllViews();

        adSpace = null;
        webView = null;
        parentView = null;
        closeButton = null;
        parentViewSwitcherState = null;
        mraidResizedAdPopupWindow.dismiss();
    }

    /**
     * The container's screen position is where the resized ad currently sits.
     */
    public void getLocationOnScreen(int[] location) {
        mraidResizedAdPopupContainer.getLocationOnScreen(location);
    }

    /**
     * Emptying the container detaches the content view before the listener is told, and the next
     * resize goes through the first-show branch again.
     */
    public void dismiss() {
        mraidResizedAdPopupContainer.removeAllViews();
        closeButton = null;
        mraidResizedAdPopupWindow.dismiss();

        if (onDismissListener != null)
            onDismissListener.onDismiss();
    }

    /**
     * Dismiss PopUp without notifying the dismiss listener
     */
    public void dismissFromWithOutUrlExpand() {
        // Performs the same teardown as dismiss, but the OnDismissListener is not called.
        mraidResizedAdPopupContainer.removeAllViews();
        closeButton = null;
        mraidResizedAdPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mraidResizedAdPopupWindow.isShowing();
    }

    public void setParentViewSwitcherState(ParentViewSwitcherState parentViewSwitcherState) {
        this.parentViewSwitcherState = parentViewSwitcherState;
    }

    /**
     * Callback invoked when the resize popup is dismissed.
     */
    interface OnDismissListener {
        void onDismiss();
    }
}
