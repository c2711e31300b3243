/*
 * Holds a single public start time value for a timer.
 */
package zalrenia.softlink.app.zalrenia.Landing.Recyclerviewtimer;

public class CustomTimer {


    public long startTime;
}
