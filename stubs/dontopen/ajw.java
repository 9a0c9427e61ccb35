// Stand-in for the Firebase Realtime Database's value listener, under the short name the app uses.
package dontopen;

public interface ajw {

    void onDataChange(ajk snapshot);

    void onCancelled(ajl error);
}
