// Stand-in for the Firebase Realtime Database's error, under the short name the app uses.
package dontopen;

public class ajl {
}
