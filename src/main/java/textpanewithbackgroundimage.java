import gnu.mapping.Values;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JTextPane;

public class textpanewithbackgroundimage extends JTextPane
{
    public BufferedImage the$Mnimage;

    /**
     * Sets the background image on a text pane.
     */


    public Object setBackgroundImage(BufferedImage in$Mnimage) {
        // Nothing is repainted here, so a new image appears on the next paint.
        this.the$Mnimage = in$Mnimage;
        return Values.empty;
    }

    public void paintComponent(Graphics g)
    {
        Graphics theGraphics = getComponentGraphics(g);
        Object notNull = miscutils.isNotNull(theGraphics);
        if (notNull != Boolean.FALSE) {
            // The pane is not opaque (see text), so it fills its own background colour under the image.
            theGraphics.setColor(getBackground());
            theGraphics.fillRect(0, 0, getWidth(), getHeight());
            notNull = miscutils.isNotNull(this.the$Mnimage);
            if (notNull != Boolean.FALSE) {
                theGraphics.drawImage(this.the$Mnimage, 0, 0, this);
            }
        }
        // The image is drawn before the pane paints its own content, so the text lands on top of
        // it. A null image skips the drawing step.
        super.paintComponent(theGraphics);
    }
}
