package Dorremex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/**
 * Canvas that animates a ball dropped from 3 m which bounces with restitution coefficient e, and
 * draws per-kilogram energy bars beside it.
 */
public class MiCanvas1 extends Canvas{
	RestitucionApplet1 parent;
	int wAncho, wAlto;  //ancho y alto de la ventana
	int cAlto, cAncho;  //ancho y alto en pixels de un caracter
	double escalaX, escalaY; //escala en pixels/m para la variable x e y
	double escEnergia; //escala en pixels/J para la energía
	
	int orgX, orgY;  // origen de coordenadas
	
	double e; //Coeficiente de restitucion
	final double g = 9.8;
	double x, y0, V0y, Vy;
	double y = 3.0; //altura inicial dejada caer la 1ª vez
	final double Vx = 1.0; //velocidad horizontal constante
	double t = 0.0;
	double dt = 0.01; //incremento de tiempo
	double tt = 0.0;  //tiempo del choque
	double yMax; //altura del rebote
	int  nChoques;
	final int NCHOQUES = 20;
	double [] energia = new double[NCHOQUES]; //guarda las energías de cada choque
	
	Polygon pol = new Polygon(); //dibuja la trayectoria parabólica
	Image imag; //para el buffer
    Graphics gBuffer;// para el buffer
    Dimension dim; //para el buffer
    
	public MiCanvas1(RestitucionApplet1 p) {
		parent = p;
		setBackground(Color.white);
		y = 3.0; x = 0.0;
	}
	void origenEscalas(Graphics g){
		wAncho = getSize().width;
		wAlto = getSize().height;
		cAlto = g.getFontMetrics().getHeight(); //devuelve el alto de un caracter
		cAncho = g.getFontMetrics().stringWidth("0"); //devuelve el ancho de un caracter
		
		orgX = 10*cAncho;
		orgY = wAlto - 2*cAlto;
		// The horizontal axis spans 10 m, so escalaX is pixels per metre. For example, 600 px wide
		// with orgX 80 gives 52 px/m.
		escalaX = (wAncho - orgX)/10.0;
		// The vertical axis spans 3.5 m, which leaves headroom above the 3 m drop height.
		escalaY = (wAlto - 2*cAlto)/3.5;
		// The energy column is full at 3*g J, the per-kilogram energy of the first drop.
		escEnergia = (orgY - cAlto)/(3.0*this.g);
		
	}
	void dibujaEjes(Graphics g){
		origenEscalas(g);
		g.setColor(Color.white);
		g.fillRect(0, 0, wAncho, wAlto);
		//Eje ox
		g.setColor(Color.gray);
		g.fillRect(0, orgY, wAncho, cAlto);
		g.setColor(Color.black);
		for (int i = 0; i < 10; i++){
			int x = orgX + (int) (i*escalaX);
			int y = orgY + cAlto;
			g.drawLine(x, y, x, y + cAncho);
			x = orgX + (int) (i*escalaX) - cAncho/2;
			g.drawString(String.valueOf(i), x, y + cAlto);
		}
		g.drawString("X(m)", wAncho - g.getFontMetrics().stringWidth("X(m)"), 
							 orgY + 2*cAlto);
		//Eje oy
		g.drawLine(orgX, 0, orgX, orgY);
		for(int i = 0; i < 4; i++){
			int y = orgY - (int)(i*escalaY);
			g.drawLine(orgX - cAncho, y, orgX, y);
			g.drawString(String.valueOf(i), orgX - 2*cAncho, y + cAlto/2);
			for (int j = 1; j < 5; j++){
				y = orgY - (int)((i + j/5.0)*escalaY);
				g.drawLine(orgX - cAncho/2, y, orgX, y);
			}
		}
		g.drawString("Y(m)", orgX, cAlto);
		
		//Posición actual de la pelota
		g.setColor(Color.red);
		int y2 = orgY - (int)(y*escalaY);
		int x2 = orgX + (int) (x*escalaX);
		g.fillOval(x2-2, y2-2, 4, 4);
	}
	void setNuevo (double e){
		this.e = e;
		yMax = 3.0;
		y0 = 3.0;
		y=3.0;
		x = 0;
		V0y = 0.0;
		t=0.0;
		tt = 0.0;
		// Clears the trajectory trail so a new run starts empty.
		pol.npoints = 0;
		nChoques = 0;
		repaint();
	}
	void mover(){
		t = t + dt;
		// Time is measured from the last bounce tt, with y0 and V0y as that bounce's start values.
		Vy = V0y - g*(t - tt);
		x = Vx*t;
		y = y0 + V0y*(t - tt) - g*(t - tt)*(t - tt)/2;
		if(y < 0){
			y = 0; 
			if (nChoques < NCHOQUES){
				// Energy per kg at each bounce is g*yMax. Only the first NCHOQUES bounces are
				// stored; later ones are still simulated.
				energia[nChoques] = g*yMax;
				nChoques++;
			}
			// Must run before yMax is reduced. For example, e=0.9 and yMax=3 give 0.9*sqrt(58.8),
			// about 6.90 m/s.
			V0y = e*Math.sqrt(2*g*yMax);  //velocidad tras el rebote
			// The new peak scales by e squared, so 3 m becomes 2.43 m.
			yMax = e*e*yMax;
			y0 = 0;
			tt = t;
		}
		repaint();
	
	}
	void dispositivo(Graphics g){
		dibujaEjes(g);
		//Escribe los 'métodos' que muestran el dispositivo y los gráficos
		energias(g);
		g.setColor(Color.red);
		//Dibuja el dispositivo
		int y1 = orgY - (int)(y*escalaY);
		int x1 = orgX + (int) (x*escalaX);
		g.fillOval(x1-3, y1-3, 6, 6); //radio de 3 pixels
		// One trail point is added on every paint, including repaints not caused by mover.
		pol.addPoint(x1, y1);
		g.drawPolyline(pol.xpoints, pol.ypoints, pol.npoints);
		int z = x1;
		// Dashed line from the ball back to the Y axis. The do-while always draws at least one
		// dash.
		do{
			g.drawLine(z, y1, z - cAncho/2, y1);
			z = z - cAncho; 
		}while(z > orgX);
		String texto = "tiempo (s) " + (double) Math.round(t*100)/100;
		g.setColor(Color.black);
		g.drawString(texto, orgX + 10*cAncho, cAlto);
		texto = "altura (m) " + (double) Math.round(y*100)/100;
		g.drawString(texto, wAncho - 18*cAncho, cAlto);
		// Once the ball leaves the right edge, the thread gets the same message the Pause button
		// sends.
		if (x1 > wAncho)
			parent.hilo.putMsg(0);
	}
	void energias(Graphics g){
		double ePot = this.g*y;
		// Only vertical speed counts here, because the constant horizontal part never changes.
		double eKin = Vy*Vy*0.5;
		g.setColor(Color.red);
		int y = (int) (ePot*escEnergia);
		g.fillRect(cAncho, orgY - y, 4*cAncho, y);
		int y2 = (int) (eKin*escEnergia);
		g.setColor(Color.blue);
		// Kinetic energy is stacked on top of potential energy.
		g.fillRect(cAncho, orgY - y - y2, 4*cAncho, y2);
		//Columnas de las energías
		g.setColor(Color.black);
		y = (int) (3*this.g*escEnergia);
		g.drawRect(cAncho, orgY - y, 4*cAncho, y);
		//Línea de las energías de los choques
		for (int i = 0; i < nChoques; i++){
			y = orgY - (int) (energia[i]*escEnergia);
			g.drawLine(cAncho, y, 5*cAncho, y);
		}
		String texto = "energía(J) " + (double) Math.round((ePot + eKin)*100)/100;
		g.drawString(texto, wAncho - 18*cAncho, 2*cAlto);
	}
	
	public void paint(Graphics g) {
		// Routes every paint through the off-screen buffer.
		update(g);
	}

	// Usamos el buffer invisible para evitar parpadeos
	public void update(Graphics g) {

		Dimension d = getSize();

		// The image is rebuilt on first use or after a resize. dim is only read once gBuffer is
		// non-null.
		if ((gBuffer == null) || !(d.width==dim.width) 
				|| !(d.height==dim.height)) {
			      dim = d;
			      imag = createImage(d.width, d.height);
			      gBuffer = imag.getGraphics();
		}
	
		// Cuerpo general
		gBuffer.setColor(getBackground());
		gBuffer.fillRect(0, 0, d.width, d.height);

        dispositivo(gBuffer);
		g.drawImage(imag, 0, 0, null);		
	}
} //class MiCanvas1
