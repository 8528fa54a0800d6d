/*
 * Builds the applet's controls around the bouncing-ball canvas and turns user actions into
 * commands for the animation thread. jbInit sizes the applet from the WIDTH and HEIGHT parameters,
 * creates the canvas and the Hilo thread, lays out a restitution slider, a read-only text field
 * and three buttons, then starts the thread. The slider writes the coefficient into the text
 * field, and the Start button reads it back, resets the canvas with setNuevo and sends code 2.
 * Pause and Step send 0, 1 or 2, and bPausa records which one the next Pause press sends.
 */
package Dorremex;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class RestitucionApplet1 extends Applet {
	
	MiCanvas1 canvas1;
	Hilo hilo;  //Hilo de ejecución
	/**
	 * True while running, so the next Pause press sends 0; nothing runs until Empezar enables the
	 * buttons.
	 */
	boolean bPausa = true;
	Panel Panel1 = new Panel();
	Panel Panel2 = new Panel();
	Panel Panel3 = new Panel();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	Label labelControl1 = new Label();
	TextField tRestitucion = new TextField();
	Button btnEmpezar = new Button();
	Button btnPausa = new Button();
	Button btnPaso = new Button();
	Panel bevelPanel1 = new Panel();
	Scrollbar sbRestitucion = new Scrollbar();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();

	public void init() {
		try {
			// Any exception from jbInit, such as a missing or non-numeric WIDTH or HEIGHT
			// parameter, is printed here and the rest of the setup is skipped.
			jbInit();
			} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void jbInit() throws Exception {  //Inicializan los escuchas y los contenidos de todos los componentes
		//Coloca un tamaño fijado por el documento html
		int ancho = Integer.parseInt(getParameter("WIDTH"));
	    int alto = Integer.parseInt(getParameter("HEIGHT"));
	    this.setSize(new Dimension(ancho, alto)); 
		// The canvas keeps this applet as its parent so it can reach hilo and send 0 when the ball
		// passes the right edge.
		canvas1 = new MiCanvas1(this);
		hilo = new Hilo(this);
		// Panel inferior
		Panel1.setBackground(new Color(192, 192, 192));
		Panel2.setBackground(Color.gray);
		Panel1.setLayout(borderLayout3);
		Panel3.setLayout(flowLayout1);
		Panel2.setLayout(flowLayout2);
		this.setLayout(borderLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout2.setVgap(10);
		flowLayout2.setHgap(10);
		labelControl1.setText("Coeficiente de restitución");
		tRestitucion.setColumns(4);
		tRestitucion.setText("0.90");
		// Not editable, so the user can change the coefficient only through the slider.
		tRestitucion.setEditable(false);
		//Botones
		Accion accion = new Accion(this);
		btnEmpezar.addActionListener(accion);
		btnPaso.addActionListener(accion);
		btnPausa.addActionListener(accion);
		btnEmpezar.setLabel("Empieza");
		btnPausa.setLabel("  Pausa  ");
		btnPaso.setLabel("Paso");
		
		bevelPanel1.setLayout(borderLayout2);
		sbRestitucion.setValue(90);
		sbRestitucion.setOrientation(Scrollbar.HORIZONTAL);
		// An AWT scrollbar stops at its maximum minus the visible amount, which defaults to 10, so
		// the top reachable value is 100.
		sbRestitucion.setMaximum(110); //lo maximo es 1.00
		sbRestitucion.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				sbRestitucion_adjustmentValueChanged(e);
			}
		});
		sbRestitucion.setMinimum(30); //minimo es 0.30
		//Disposición con el applet
		this.add(Panel1, BorderLayout.SOUTH);
		this.add(canvas1, BorderLayout.CENTER);
		Panel1.add(Panel2, BorderLayout.EAST);
		Panel2.add(btnEmpezar, null);
		Panel2.add(btnPausa, null);
		Panel2.add(btnPaso, null);
		Panel1.add(bevelPanel1, BorderLayout.WEST);
		bevelPanel1.add(Panel3, BorderLayout.CENTER);
		Panel3.add(labelControl1, null);
		Panel3.add(tRestitucion, null);  
		bevelPanel1.add(sbRestitucion, BorderLayout.SOUTH);
		
		// Pause and Step stay disabled until Empezar has reset the canvas with a coefficient.
		btnPausa.setEnabled(false);
		btnPaso.setEnabled(false);
		hilo.start();
	}
	
	// ******************************************************
	// Escuchas de los botones
	void btnEmpezar_actionPerformed(ActionEvent e) {
		btnPausa.setEnabled(true);
		btnPaso.setEnabled(true);
		btnPausa.setLabel("  Pausa  ");
		bPausa = true;
		// Parses the text the slider wrote, for example "0.9", giving e = 0.9 for the new run.
		double cte = Double.valueOf(tRestitucion.getText()).doubleValue();
		canvas1.setNuevo(cte);
		hilo.putMsg(2);
	}
	void btnPausa_actionPerformed(ActionEvent e) {
		if (bPausa) {
			hilo.putMsg(0);
			btnPausa.setLabel("Continua");
			bPausa = false;
		}
		else {
			btnPausa.setLabel("  Pausa  ");
			hilo.putMsg(2);
			bPausa = true;
		}
	}
	void btnPaso_actionPerformed(ActionEvent e) { 
		hilo.putMsg(1); //con una sóla pulsación da el paso indicado
		btnPausa.setLabel("Continua"); //cambia a 'Continua'
		// Marks the run as stopped after the single step, so the next Pause press sends 2 to
		// resume.
		bPausa = false;
	}
	public String getAppletInfo() {
		return "(C) Autor Ejemplo. Universidad Ejemplo";
	}
	void sbRestitucion_adjustmentValueChanged(AdjustmentEvent e) {
		int valor = sbRestitucion.getValue();
		// Divides the integer slider value by 100, so 90 gives "0.9" and 100 gives "1.0".
		tRestitucion.setText(String.valueOf((double)valor/100));
	}
} // class RestitucionApplet1
