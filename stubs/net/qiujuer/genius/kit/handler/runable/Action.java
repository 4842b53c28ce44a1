// Stand-in for Genius-Android kit-handler: the unit of work handed to Run.
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
