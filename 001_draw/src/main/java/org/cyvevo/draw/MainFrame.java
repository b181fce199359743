/*
 * Applet that places a Panel2 on the left and a GridPanel on the right of a split pane, each
 * inside a scroll pane. init creates the Panel2 before the GridPanel, because the GridPanel
 * constructor reads it back through getPanel2, so that order must be kept.
 */
package org.cyvevo.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class MainFrame extends JApplet {

    Graphics2D g2;
    JSplitPane splitPane;
    private int panelW, panelH;
    private Rectangle oldPanelBounds, newPanelBounds;
    private Image offscreenImage;
    private Graphics offscreenGraphics;
    Panel2 p2;
    Vector points;

    public MainFrame() {

    }

    public void init() {
        this.setSize(1000, 700);
        this.setBackground(Color.white);


        p2 = new Panel2();
        GridPanel grid = new GridPanel(this);
        grid.setBackground(Color.red);
        JScrollPane pane2 = new JScrollPane(grid);
        pane2.setBackground(Color.white);
        JScrollPane pane = new JScrollPane(p2);
        splitPane =
            new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pane, pane2);
        splitPane.setOneTouchExpandable(true);
        // The divider starts 200 pixels from the left, and the one-touch arrows can collapse
        // either side.
        splitPane.setDividerLocation(200);
        this.getContentPane().add(splitPane);
        show();
        showStatus("XXXXXXX");
    }

    public static void main(String[] args) {
        new MainFrame();
    }

    public Panel2 getPanel2() {
        return p2;
    }


}
