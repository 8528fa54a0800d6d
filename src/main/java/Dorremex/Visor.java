package Dorremex;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * Stand-in for the browser or applet viewer that would host the applet: it hands the applet the
 * page's WIDTH and HEIGHT, starts it and shows it in a window.
 */
public class Visor implements AppletStub {

	public static void main(String[] args) {
		RestitucionApplet1 applet = new RestitucionApplet1();
		// The stub is set before init, so the parameters read in init come from getParameter
		// below.
		applet.setStub(new Visor());
		Frame marco = new Frame(applet.getAppletInfo());
		marco.add(applet, BorderLayout.CENTER);
		// Same order as a browser: init, then start, then the window is shown.
		applet.init();
		applet.start();
		// jbInit sized the applet from WIDTH and HEIGHT; the window keeps that area for it.
		applet.setPreferredSize(applet.getSize());
		marco.pack();
		marco.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the program; the animation thread would otherwise loop
				// forever.
				System.exit(0);
			}
		});
		marco.setVisible(true);
	}
	// Parámetros de la página html
	public String getParameter(String nombre) {
		if ("WIDTH".equals(nombre))
			return "600";
		if ("HEIGHT".equals(nombre))
			return "400";
		// Any other parameter reads as absent, as on a page without it.
		return null;
	}
	public boolean isActive() {
		return true;
	}
	public URL getDocumentBase() {
		return null;
	}
	public URL getCodeBase() {
		return null;
	}
	public AppletContext getAppletContext() {
		return null;
	}
	/**
	 * Resize requests are ignored; the size set in jbInit stays.
	 */
	public void appletResize(int ancho, int alto) {
	}
} // class Visor
