/*
 * Main window of the physics tester: its content pane is a PhysicEngineDisplayPanel and its menu
 * bar offers one item per 2D simulation. Every simulation item calls SelectSimulator.select with
 * its id and this frame as the monitor, so the chosen simulator's updates reach update(), which
 * passes them straight to the display panel. The panel is created before the menu exists, so no
 * menu action can fire while displayPanel is still null.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.physic.simulator.SimulationMonitor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Physic Engine Tester
 */
public class PhysicEngineMonitor extends JFrame implements SimulationMonitor{

	private static final long serialVersionUID = 1L;
	/**
	 * Shared selector; it keeps the running simulator, so picking a new item stops the previous
	 * one.
	 */
	protected SelectSimulator select;
	/**
	 * Target of every update forwarded by this frame.
	 */
	protected PhysicEngineDisplayPanel displayPanel;
	protected JMenuBar menuBar;
	
	
	/**
	 * Builds and shows the window; select is stored first so the menu actions created later can
	 * reach it.
	 */
	public PhysicEngineMonitor(SelectSimulator select){
		// Initializations
		this.select=select;
	
		
		// Set up the USER INTERFACE
		this.setTitle("Physic Engine Tester");
		this.setResizable(true);
		// Closing the window ends the whole JVM, and any running simulation with it.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		
		this.setSize(800, 700);
		// A null reference centres the 800x700 window on the screen.
		this.setLocationRelativeTo(null);
		
		
		// display panel
		displayPanel=new PhysicEngineDisplayPanel();
		// The panel is installed before the menu is built and before the frame is shown, so
		// displayPanel is set by the time any menu action can start a simulator.
		this.setContentPane(displayPanel);
		
		// Build menu		
		buildMenuBar();
		
		// Display it
		this.setVisible(true);
	}
	
	
	/**
	 * Build menu bar
	 */
	protected void buildMenuBar(){
		// Inside the anonymous listeners below, this would refer to the listener, so the frame is
		// captured through this local variable and passed to select as the monitor.
		PhysicEngineMonitor monitor=this;
		menuBar=new JMenuBar();
			// Three top-level menus; only File and 2D receive items here, so 3D shows empty.
			JMenu menuFile=new JMenu("File");
			JMenu menu2D=new JMenu("2D");
			JMenu menu3D=new JMenu("3D");
			
			// menuFile
			JMenuItem quit=new JMenuItem("Quit");
					menuFile.add(quit);
					
						// Quit ends the JVM directly, without stopping the running simulator
						// first.
						quit.addActionListener(new ActionListener(){
			                public void actionPerformed(ActionEvent arg0) { 
		                 		System.exit(0);
			                }
		            	});
			
			// menu2D
				// menu moves
				JMenu moves=new JMenu("Moves");
					// The 2D menu holds the Moves submenu, the triangulation item and the
					// Interactions submenu, added in that order.
					menu2D.add(moves);
						JMenuItem moveSegment2D=new JMenuItem("Moving segments");
							moves.add(moveSegment2D);
							
								moveSegment2D.addActionListener(new ActionListener(){
					                public void actionPerformed(ActionEvent arg0) { 
				                 		// Id 200. select first stops whatever simulator is
				                 		// running, then starts a new one that reports to this
				                 		// frame.
				                 		select.select(SelectSimulator.MOVESEGMENT2D,monitor);
					                }
				            	});
						JMenuItem moveTriangle2D=new JMenuItem("Moving triangles");
							moves.add(moveTriangle2D);

								moveTriangle2D.addActionListener(new ActionListener(){
		                			public void actionPerformed(ActionEvent arg0) { 
		                		 		// Id 201, started as Simulator2DMoveTriangle.
		                		 		select.select(SelectSimulator.MOVETRIANGLE2D,monitor);
		                			}
				            	});
						JMenuItem moveRegularPolygon2D=new JMenuItem("Moving polygons");
							moves.add(moveRegularPolygon2D);

								moveRegularPolygon2D.addActionListener(new ActionListener(){
		                			public void actionPerformed(ActionEvent arg0) { 
		                		 		// The "Moving polygons" item sends MOVEPOLYGON2D (202),
		                		 		// not the regular-polygon id.
		                		 		select.select(SelectSimulator.MOVEPOLYGON2D,monitor);
		                			}
				            	});
						JMenuItem moveOBB2D=new JMenuItem("Moving OBB");
							moves.add(moveOBB2D);

								moveOBB2D.addActionListener(new ActionListener(){
		                			public void actionPerformed(ActionEvent arg0) { 
		                		 		// Id 203, started as Simulator2DMoveOBB.
		                		 		select.select(SelectSimulator.MOVEOBB2D,monitor);
		                			}
				            	});
						JMenuItem moveAABB2D=new JMenuItem("Moving AABB");
							moves.add(moveAABB2D);

								moveAABB2D.addActionListener(new ActionListener(){
		                			public void actionPerformed(ActionEvent arg0) { 
		                		 		// Id 204, started as Simulator2DMoveAABB.
		                		 		select.select(SelectSimulator.MOVEAABB2D,monitor);
		                			}
				            	});
						JMenuItem moveRegularPolygon2StarsD=new JMenuItem("Moving regular polygon");
							moves.add(moveRegularPolygon2StarsD);
							
								moveRegularPolygon2StarsD.addActionListener(new ActionListener(){
		                			public void actionPerformed(ActionEvent arg0) { 
		                		 		// The "Moving regular polygon" item sends
		                		 		// MOVEREGULARPOLYGON2D (205).
		                		 		select.select(SelectSimulator.MOVEREGULARPOLYGON2D,monitor);
		                			}
				            	});
				JMenuItem triangulationPolygon2D=new JMenuItem("Triangulation polygon");
					// Added straight to the 2D menu, between the two submenus, rather than under
					// Moves.
					menu2D.add(triangulationPolygon2D);
						
						triangulationPolygon2D.addActionListener(new ActionListener(){
		        			public void actionPerformed(ActionEvent arg0) { 
		        		 		// Id 206, started as Simulator2DTriangulationPolygon.
		        		 		select.select(SelectSimulator.TRIANGULATIONPOLYGON2D,monitor);
		        			}
		        		});

				// menu interactions
				JMenu interactions=new JMenu("Interactions");
					// The Interactions submenu lists vertex/segment, segment/segment,
					// vertex/polygon, polygon/polygon, vertex/circle and segment/circle cases; the
					// numbered variants of each case map to consecutive ids.
					menu2D.add(interactions);
					
						JMenuItem interactionVertexSegment2D1=new JMenuItem("Interaction vertex/segment 1");
							interactions.add(interactionVertexSegment2D1);
							
							interactionVertexSegment2D1.addActionListener(new ActionListener(){
		        				public void actionPerformed(ActionEvent arg0) { 
		        		 			// Ids 207 to 209 for the three vertex/segment variants.
		        		 			select.select(SelectSimulator.INTERACTIONVERTEXSEGMENT2D1,monitor);
		        				}
		        			});
						JMenuItem interactionVertexSegment2D2=new JMenuItem("Interaction vertex/segment 2");
							interactions.add(interactionVertexSegment2D2);
							
								interactionVertexSegment2D2.addActionListener(new ActionListener(){
			        				public void actionPerformed(ActionEvent arg0) { 
			        		 			select.select(SelectSimulator.INTERACTIONVERTEXSEGMENT2D2,monitor);
			        				}
			        			});
						JMenuItem interactionVertexSegment2D3=new JMenuItem("Interaction vertex/segment 3");
							interactions.add(interactionVertexSegment2D3);
							
								interactionVertexSegment2D3.addActionListener(new ActionListener(){
			        				public void actionPerformed(ActionEvent arg0) { 
			        		 			select.select(SelectSimulator.INTERACTIONVERTEXSEGMENT2D3,monitor);
			        				}
			        			});
						JMenuItem interactionSegmentSegment2D1=new JMenuItem("Interaction segment/segment 1");
							interactions.add(interactionSegmentSegment2D1);
							
							interactionSegmentSegment2D1.addActionListener(new ActionListener(){
		        				public void actionPerformed(ActionEvent arg0) { 
		        		 			// Ids 210 and 211 for the segment/segment variants, which
		        		 			// follow the vertex ones in both the menu and the id range.
		        		 			select.select(SelectSimulator.INTERACTIONSEGMENTSEGMENT2D1,monitor);
		        				}
		        			});
						JMenuItem interactionSegmentSegment2D2=new JMenuItem("Interaction segment/segment 2");
							interactions.add(interactionSegmentSegment2D2);
							
								interactionSegmentSegment2D2.addActionListener(new ActionListener(){
			        				public void actionPerformed(ActionEvent arg0) { 
			        		 			select.select(SelectSimulator.INTERACTIONSEGMENTSEGMENT2D2,monitor);
			        				}
			        			});
						JMenuItem interactionVertexPolygon2D1=new JMenuItem("Interaction vertex/polygon 1");
							interactions.add(interactionVertexPolygon2D1);
							
							interactionVertexPolygon2D1.addActionListener(new ActionListener(){
	                			public void actionPerformed(ActionEvent arg0) { 
	                		 		// Ids 212 to 214 for the vertex/polygon variants.
	                		 		select.select(SelectSimulator.INTERACTIONVERTEXPOLYGON2D1,monitor);
	                			}
	        				});
						JMenuItem interactionVertexPolygon2D2=new JMenuItem("Interaction vertex/polygon 2");
							interactions.add(interactionVertexPolygon2D2);
							
								interactionVertexPolygon2D2.addActionListener(new ActionListener(){
	                    			public void actionPerformed(ActionEvent arg0) { 
	                    		 		select.select(SelectSimulator.INTERACTIONVERTEXPOLYGON2D2,monitor);
	                    			}
	            				});
						JMenuItem interactionVertexPolygon2D3=new JMenuItem("Interaction vertex/polygon 3");
							interactions.add(interactionVertexPolygon2D3);
							
							interactionVertexPolygon2D3.addActionListener(new ActionListener(){
	        					public void actionPerformed(ActionEvent arg0) { 
	        		 				select.select(SelectSimulator.INTERACTIONVERTEXPOLYGON2D3,monitor);
	        					}
	    					});
						JMenuItem interactionPolygonPolygon2D=new JMenuItem("Interaction polygon/polygon");
							interactions.add(interactionPolygonPolygon2D);
							
								interactionPolygonPolygon2D.addActionListener(new ActionListener(){
		        					public void actionPerformed(ActionEvent arg0) { 
		        		 				// Id 215, started as Simulator2DInteractionPolygonPolygon.
		        		 				select.select(SelectSimulator.INTERACTIONPOLYGONPOLYGON2D,monitor);
		        					}
		    					});
						// The interactionDisc items send the VERTEXCIRCLE ids 216 to 218.
						JMenuItem interactionDiscVertex2D1=new JMenuItem("Interaction vertex/circle 1");
							interactions.add(interactionDiscVertex2D1);
							
							interactionDiscVertex2D1.addActionListener(new ActionListener(){
		        				public void actionPerformed(ActionEvent arg0) { 
		        		 			select.select(SelectSimulator.INTERACTIONVERTEXCIRCLE2D1,monitor);
		        				}
		        			});
						JMenuItem interactionDiscVertex2D2=new JMenuItem("Interaction vertex/circle 2");
							interactions.add(interactionDiscVertex2D2);
							
								interactionDiscVertex2D2.addActionListener(new ActionListener(){
			        				public void actionPerformed(ActionEvent arg0) { 
			        		 			select.select(SelectSimulator.INTERACTIONVERTEXCIRCLE2D2,monitor);
			        				}
			        			});
						JMenuItem interactionDiscVertex2D3=new JMenuItem("Interaction vertex/circle 3");
							interactions.add(interactionDiscVertex2D3);
							
							interactionDiscVertex2D3.addActionListener(new ActionListener(){
	        					public void actionPerformed(ActionEvent arg0) { 
	        		 				select.select(SelectSimulator.INTERACTIONVERTEXCIRCLE2D3,monitor);
	        					}
	    					});
						JMenuItem interactionDiscSegment2D1=new JMenuItem("Interaction segment/circle 1");
							interactions.add(interactionDiscSegment2D1);
							
							interactionDiscSegment2D1.addActionListener(new ActionListener(){
	        					public void actionPerformed(ActionEvent arg0) { 
	        		 				// The segment/circle variants use ids 219 and 220, the last
	        		 				// two defined in SelectSimulator.
	        		 				select.select(SelectSimulator.INTERACTIONSEGMENTCIRCLE2D1,monitor);
	        					}
	    					});
						JMenuItem interactionDiscSegment2D2=new JMenuItem("Interaction segment/circle 2");
							interactions.add(interactionDiscSegment2D2);
							
								interactionDiscSegment2D2.addActionListener(new ActionListener(){
		        					public void actionPerformed(ActionEvent arg0) { 
		        		 				select.select(SelectSimulator.INTERACTIONSEGMENTCIRCLE2D2,monitor);
		        					}
		    					});
			
			// Add menu
		menuBar.add(menuFile);
		menuBar.add(menu2D);
		menuBar.add(menu3D);
		// The menu bar is attached only once all menus are filled.
		this.setJMenuBar(menuBar);
	}


	@Override
	public void update(HashMap<String, Object> data) {
		// Receives the simulator's data through the monitor registered in select; the panel reads
		// the "objects" entry and repaints.
		displayPanel.update(data);
	}
}
