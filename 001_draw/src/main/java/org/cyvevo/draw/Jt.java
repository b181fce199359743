/*
 * Standalone frame showing a toolbar of three mutually exclusive toggle buttons above two tabs of
 * empty bordered panels. Only the Draw button has a listener, and it just prints a line to
 * standard output. main constructs the frame, and the constructor sizes, fills and shows it.
 */
package org.cyvevo.draw;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

public class Jt extends JFrame {
    protected JToolBar m_toolBar;
    private JTabbedPane tabbedPane = null;

    public static void main(String argv[]) {
        new Jt();
    }  // End Main.

    public Jt() {

        super("\"About\" BasicTextEditor");
        setSize(450, 350);
        // Closing the window disposes this frame instead of ending the program.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.tabbedPane = new JTabbedPane();
        m_toolBar = new JToolBar();
        JToggleButton draw = new JToggleButton("Draw", true);
        draw.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    System.out.println("OK HMM");

                }

            });
        m_toolBar.add(draw);
        JToggleButton erase = new JToggleButton("Erase 2", false);
        m_toolBar.add(erase);
        JToggleButton refresh = new JToggleButton("RefreshDrawing 3", false);
        m_toolBar.add(refresh);
        // The group makes the toggles exclusive: selecting one clears the other two.
        ButtonGroup bg = new ButtonGroup();
        bg.add(draw);
        bg.add(erase);
        bg.add(refresh);
        JPanel ca = new JPanel();
        ca.setLayout(new BorderLayout());
        ca.setBorder(new EtchedBorder());
        JPanel ca2 = new JPanel();
        ca2.setLayout(new BorderLayout());
        ca2.setBorder(new EtchedBorder());

        getContentPane().add(m_toolBar, BorderLayout.NORTH);
        tabbedPane.addTab("JP1 ", ca);
        tabbedPane.addTab("JP2 ", ca2);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        show();
        setVisible(true);
    }

}
