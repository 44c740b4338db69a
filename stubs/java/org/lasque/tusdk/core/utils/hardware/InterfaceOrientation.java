// Stand-in for TuSDK's InterfaceOrientation: how the screen is held.
package org.lasque.tusdk.core.utils.hardware;

public enum InterfaceOrientation { Portrait, PortraitUpsideDown, LandscapeLeft, LandscapeRight }
