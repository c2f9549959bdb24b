/**
 * Holds turtle pen state: width (default 2), RGB colour (default 100,100,100) and whether it is
 * down (default true). getColor ignores its argument and returns the internal array itself.
 */
public class CPen {

    CPen() {
    }

    public void setWidth(int s) {penWidth = s;}
    public int getWidth() {return penWidth;}
    public void down() {this.penIsDown = true;}
    public void up() {this.penIsDown = false;}
    public boolean isDown() {return penIsDown;}

    public void color(int[] theColor) {
        penColor[0] = theColor[0];
        penColor[1] = theColor[1];
        penColor[2] = theColor[2];
    }

    public int[] getColor(int[] theColor) {
        return penColor;
    }




    public int penWidth = 2;
    public int[] penColor = {100, 100, 100};

    public boolean penIsDown = true;

};  /* end class CPen */
