package Dorremex;

/**
 * Animation thread: moves the canvas one dt at a time, continuously, once, or not at all, as the
 * last message says.
 */
public class Hilo extends Thread {
	RestitucionApplet1 parent;
	int msg = 0;  //2 corre, 1 da un paso, 0 parado

	public Hilo(RestitucionApplet1 p) {
		parent = p;
	}
	// Called from the AWT event thread: it only sets the message and wakes the thread.
	synchronized void putMsg(int m) {
		msg = m;
		notify();
	}
	public void run() {
		try {
			while (true) {
				int m;
				synchronized (this) {
					// A loop, not one wait: a wakeup while msg is still 0 must not move the ball.
					while (msg == 0)
						wait();
					m = msg;
					if (m == 1)
						msg = 0;  //tras un paso queda parado
				}
				// Moves outside the lock, so putMsg from the event thread never waits for a move.
				parent.canvas1.mover();
				if (m == 2)
					sleep((long) (parent.canvas1.dt*1000));
			}
		} catch (InterruptedException e) {
		}
	}
} // class Hilo
