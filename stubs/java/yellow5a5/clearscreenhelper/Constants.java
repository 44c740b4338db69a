// Stand-in for ClearScreenHelper (yellow5a5.clearscreenhelper.Constants): the direction of the swipe that clears.
package yellow5a5.clearscreenhelper;

public class Constants {
    public enum Orientation {
        LEFT, RIGHT
    }
}
