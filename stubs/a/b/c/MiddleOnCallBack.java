// Stand-in for the ad middle layer's callback: what the middle layer reports back to the game.
package a.b.c;

public interface MiddleOnCallBack {
    void FiveOnSet(String name, boolean isOn);

    void ExitGame(boolean isSure);
}
