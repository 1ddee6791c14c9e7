/*
 * Runs one side-scrolling level with a player, enemies and hurdles. Each object's world x is drawn
 * at X plus the scroll offset gameX, which falls as the player advances. init resets every counter
 * and list, loads images and seeds the first objects; after that, run advances the logic once per
 * tick, paint draws the frame, and the key handlers turn presses into player states and scrolling.
 * As gameX crosses fixed windows, create_villan spawns more objects, while the collision helpers
 * drain manlife or push gameX back. gamestate selects gameplay, pause, congratulation or tryagain,
 * and the last two restart the level through init after 81 ticks.
 */
package GarsaRex;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NewClass  {
	/**
	 * Owner canvas: supplies screen width and height, cropImage, collision-side tests, sound and
	 * the menu switch.
	 */
	BaseCanvas m_pBase;
	/**
	 * The player; its X, Y and current_state feed every collision test in this class.
	 */
	Manclass manclass;
	 /**
	  * Holds one of the four constants below; run, paint and keyReleased all branch on it.
	  */
	 int gamestate;
	//Constructor
	    public NewClass(BaseCanvas base)
	    {
	        m_pBase = base;
	        
	    }
	    public static final int gameplay = 1;
		 public static final int congratulation = 2;
		 public static final int tryagain = 3;
		 public static final int pause = 4;
		 /**
		  * Four background layers, drawn stacked top to bottom by drawbackground, each a strip of
		  * four tiles.
		  */
		 Image gamebackground1;
		 Image gamebackground2;
		 Image gamebackground3;
		 Image gamebackground4;
		 /**
		  * Only its width and height are used, as the villain hitbox size in run, keyPressed and
		  * shoot_villan.
		  */
		 Image villan1_stand_forwrd;
		 Image laserstand1;
		 Image laserstand2;
		 Image lifebar;
		 Image li1,li2;
		 Image spikesani;
		 Image laser1,laser2;
		 Image congrates;
		 Image tryagai;
		 /**
		  * Horizontal scroll offset, zero at the start and negative as the player moves forward;
		  * world x plus gameX gives screen x.
		  */
		 int gameX;
		 /**
		  * Vertical offset added to the y of every background layer.
		  */
		 int gameY;
		 /**
		  * Y used for the try-again overlay; the congratulation image sits 50 below it.
		  */
		 int levelCompY;
		 /**
		  * Player hitbox width and height used in the villain and hurdle tests.
		  */
		 int man_run_forwrdx;
		 int man_run_forwrdy;
		 /**
		  * Tick counters: villain and player logic run when updatecounter is even, hurdle logic
		  * when updatehurcounter is a multiple of 3.
		  */
		 int updatecounter;
		 int counter;
		 /**
		  * Last key pressed, replayed through keyRepeated while key_press holds.
		  */
		 int KEY_CODE;
		 /**
		  * Bullets tested by shoot_villan against villains and hurdles.
		  */
		 Vector bulletVector;

		 /**
		  * Hurdles (types 104, 105, 108) and villains (types 101, 102), filled by AddinVector.
		  */
		 Vector hudelvector;
		 Vector villanvector;
		 /**
		  * Set when the player overlaps a villain; it stops keyRepeated from scrolling.
		  */
		 boolean man_to_viln;
		 /**
		  * Spawn flags for create_villan, one per trigger window, so each group is added once per
		  * init.
		  */
		 boolean obj1,obj2,obj3,obj4,obj5,obj6,obj7,obj8,obj9,obj10,obj11,obj12,obj13,obj14;
		 /**
		  * Weapon flags: when set, the side keys pick other player states and the four action keys
		  * do nothing.
		  */
		 boolean isknife;
		 boolean ishockey;
		 boolean key_press;
		 int velocity;
		 int keyrepetedcounter;
		 int lifex;
		 int lifey;
		 /**
		  * Player life, 60 at init; drawlife shows one bar segment per 6 points, and a negative
		  * value changes the player's state.
		  */
		 int manlife;
		 /**
		  * Ticks spent on the congratulation or try-again screen before init restarts the level.
		  */
		 int diffrentcounter;
		 Image cont_pause;
		 Image stages_image;
		 Image stage;
		 
		 /**
		  * Left button anchor; the Pause/Play button is drawn 20 left of btnx and its label 14
		  * right of it.
		  */
		 int btnx;
		 int btny;
		 /**
		  * Shared by all villains: counts the run passes a villain spends in state 29 or 16,
		  * removing it on the sixth.
		  */
		 int dedcounter=0;
		 /**
		  * Set in run while a villain is within the close or wide box; keyPressed refuses to start
		  * a jump then.
		  */
		 boolean vilanrun;
		 int updatehurcounter=0;
		 /**
		  * Frame index into the stages strip, set by levelComplete.
		  */
		 int level;
		 /**
		  * Banner visibility and its frame count; draw_levelNo clears both after 30 frames.
		  */
		 boolean show_stage;
		 int image_counter;
		 /**
		  * Ground y given to every spawned villain.
		  */
		 int villan1y;
		 /**
		  * Scratch values of drawbackground, recomputed for each layer.
		  */
		 int mod;int bgx;int no_col;int col;
		    //Init Function
		 
		public void init()
		{
			// Resets all level state, so the same method serves the first start and every restart
			// from run.
			lifex=10;
			lifey=7;
			gamestate=gameplay;
			bulletVector=null;
			hudelvector=null;
			villanvector=null;
		    // Fresh vectors drop every object left over from the previous attempt.
		    bulletVector = new Vector();
		    hudelvector = new Vector();
		    villanvector = new Vector();
		    keyrepetedcounter=0;
		    man_to_viln=false;
		    key_press=false;
		    velocity=10;
		    isknife=false;
		    ishockey=false;
		    obj1=false;
		    obj2=false;
		    obj3=false;
		    obj4=false;
		    obj5=false;
		    obj6=false;
		    obj7=false;
		    obj8=false;
		    obj9=false;
		    obj10=false;
		    obj11=false;
		    obj12=false;
		    obj13=false;
		    obj14=false;
		    gameX=0;
		    // Full life: 60 fills all ten bar segments in drawlife.
		    manlife=60;
		    btnx=20;
		    btny=20;
		    diffrentcounter=0;
		    levelCompY=100;
		    man_run_forwrdx=30;
		    man_run_forwrdy=94;
		    level=0;	
		    show_stage=false;
		    image_counter=0;
		    villan1y=178;
		    // Images must exist before the first paint; loadImage leaves any image that is already
		    // loaded.
		    loadImage();
		    manclass=new Manclass(m_pBase,100,80,175,0);

		    
		    // Seeds one villain and three hurdles near the start, in world coordinates; later
		    // groups come from create_villan.
		    AddinVector(102,270,villan1y,1);
		   
		    AddinVector(108,150,245,0);
		    AddinVector(108,340,245,0);
		    AddinVector(104,370,50,0);
		    
	
		}
		/**
		 * Each image sits in its own try block, so a failed load leaves only that field null and
		 * the rest still load. Fields already set are skipped, so a later call reads again only
		 * the images cleared by unloadimages.
		 */
		public void loadImage() {
			  //comman image
			  try{
				  	if(stage==null)
				  		stage=Image.createImage("/stage.png");
				   }
					    catch (Exception e) {}
			  try{
				  	if(stages_image==null)
				  		stages_image=Image.createImage("/stages.png");
				   }
					    catch (Exception e) {}
			  try{
				  	if(gamebackground1==null)
					  gamebackground1=Image.createImage("/bg1.png");
					    }
					    catch (Exception e) {}
			  	try{
				  	if(gamebackground2==null)
					  gamebackground2=Image.createImage("/bg2.png");
					  }
					  catch (Exception e) {}
			  	try{
				  	if(gamebackground3==null)
					  gamebackground3=Image.createImage("/bg3.png");					}
					    catch (Exception e) {}
			  	try{
				  	if(gamebackground4==null)
					  gamebackground4=Image.createImage("/bg4.png");
					    }
					    catch (Exception e) {}
			  	try{
				  	if(cont_pause==null)
				  		cont_pause=Image.createImage("/s_button.png");
				   }
					    catch (Exception e) {}
			  	try{
				  	if(tryagai==null)
				  		tryagai=Image.createImage("/tryagain.png");
				   }
					    catch (Exception e) {}
			  	try{
				  	if(congrates==null)
				  		congrates=Image.createImage("/cong.png");
				   }
					    catch (Exception e) {}
			  	try{
				  	if(lifebar==null)
				  		lifebar=Image.createImage("/lifebar.png");
				   }
					    catch (Exception e) {}
			  	try{
				  	// The check on li1 guards both bar images, so they load or reload together.
				  	if(li1==null) {
				  	li1=Image.createImage("/li1.png");
				   li2=Image.createImage("/li2.png");
				  	}
				   }
					    catch (Exception e) {}
			  	try{
				  	if(laserstand1==null)
					  laserstand1=Image.createImage("/laserstand1.png");
					    }
					    catch (Exception e) {}
			  	try{
				  	if(spikesani==null)
					  spikesani=Image.createImage("/spikes-ani.png");
					    }
					    catch (Exception e) {}
			  	try{
				  	if(laser1==null)
					  laser1=Image.createImage("/laser1.png");
					    }
					    catch (Exception e) {}
			  	try{
				  	if(laser2==null)
					  laser2=Image.createImage("/laser2.png");
					     }
					    catch (Exception e) {}
			  	try{
				  	if(laserstand2==null)
					  laserstand2=Image.createImage("/laserstand2.png");
					    }
					    catch (Exception e) {}
			  	try{
				  	if(villan1_stand_forwrd==null)
				  		villan1_stand_forwrd=Image.createImage("/villan1_stand_forwrd.png");
				    }
					    catch (Exception e) {}

			  
			 }
		/**
		 * Each window is 9 values wide, so a single step of 3 or 5 cannot jump over it. Landing
		 * inside a window picks the banner frame and shows it, and every later tick inside the
		 * window sets it again. Example: gameX -490 gives level 0, and -1490 gives level 2.
		 */
		void levelComplete(int gameX) {
		    	  if (gameX < -485 && gameX > -495) {
		    		     level = 0;
		    		     show_stage=true;
		        } 
		    	   else if (gameX < -985 && gameX > -995) 
		    	    {
			    		 level = 1;
			    		 show_stage=true;
		    	    } 
		    	    else 
		    	    if (gameX < -1485 && gameX > -1495) {
		    	    	level = 2;
		    	    	show_stage=true;
		    	    } 
		    	    else if(gameX < - 2000 && gameX > -2010){
		    	    	level=3;
		    	    	show_stage=true;
		    	    }
		       
		    }
		/**
		 * Counts paint calls: frames 1 to 29 draw the banner, and the 30th hides it and resets the
		 * count.
		 */
		void draw_levelNo(Graphics g,int level){
			image_counter++;
			int height=stages_image.getHeight();
			// The stages image holds five frames side by side; level picks one, e.g. level 2 crops
			// from x = 2 * width.
			int width=stages_image.getWidth()/5;
			if(image_counter<30){
				g.drawImage(stage,(m_pBase.width-stage.getWidth())/2,(m_pBase.height-height)/2, 0);
				m_pBase.cropImage(g, stages_image, width, height, ((m_pBase.width-width)/2)-18, (m_pBase.height-height)/2, level*width, 0);
			}
			else{
				show_stage=false;
				image_counter=0;
			}
		}
		//Painting Function
		void paint(Graphics g)

		{      
			//draw background 
			drawbackground(g);
			// Runs before drawing. It costs life for each frame in which the player overlaps a
			// type 108 hurdle, so this drain follows the paint rate.
			checkcoll(manclass.X,manclass.Y,manclass.current_state,g);
			//draw hurdles
			for(int i=0;i<hudelvector.size();i++)
				{
					Manclass mancls=(Manclass) hudelvector.elementAt(i);
					mancls.paint(g);
				}
			//draw villains
			for(int i=0;i<villanvector.size();i++)
				{
					Manclass mancls=(Manclass) villanvector.elementAt(i);
					mancls.paint(g);
				}
			// The life bar is drawn under the player sprite; drawlife may also change the player's
			// state or switch to congratulation.
			drawlife(g);
			//draw player
			manclass.paint(g);
			// HUD per state: gameplay shows the Back and Pause buttons, and pause shows Back and
			// Play.
			switch(gamestate)
				{
				case gameplay:
					
					g.drawImage(cont_pause,m_pBase.width-cont_pause.getWidth(), m_pBase.height-cont_pause.getHeight()-2,0);
					SFont.drawString(g, "Back",m_pBase.width-cont_pause.getWidth()+38, m_pBase.height-cont_pause.getHeight()+7,
				    		  0,SFont.CFONT_HEIGHT,Graphics.HCENTER | Graphics.VCENTER);
					
					g.drawImage(cont_pause, btnx-20,m_pBase.height-cont_pause.getHeight()-2,0);
					SFont.drawString(g, "Pause", btnx+14,m_pBase.height-cont_pause.getHeight()+7,
				    		  0,SFont.CFONT_HEIGHT,Graphics.HCENTER | Graphics.VCENTER);
					
	
					
					break;
				case congratulation:
					g.drawImage(congrates,120,levelCompY+50,Graphics.HCENTER | Graphics.VCENTER);
					// Forces the player to state 0 and paints it again above the congratulation
					// image.
					manclass.current_state=0;
					manclass.paint(g);break;
				case tryagain:g.drawImage(tryagai,120,levelCompY,Graphics.HCENTER | Graphics.VCENTER);
				break;
				case pause:g.drawImage(cont_pause, btnx-20,m_pBase.height-cont_pause.getHeight()-2,0);
					SFont.drawString(g,  "Play", btnx+14,m_pBase.height-cont_pause.getHeight()+7,
				    		  0,SFont.CFONT_HEIGHT,Graphics.HCENTER | Graphics.VCENTER);
					
					g.drawImage(cont_pause,m_pBase.width-cont_pause.getWidth(), m_pBase.height-cont_pause.getHeight()-2,0);
					SFont.drawString(g, "Back",m_pBase.width-cont_pause.getWidth()+38, m_pBase.height-cont_pause.getHeight()+7,
				    		  0,SFont.CFONT_HEIGHT,Graphics.HCENTER | Graphics.VCENTER);
					
				
				break;
				}
		    
		    // The banner is drawn last, so it covers everything else.
		    if (show_stage) {
		    	draw_levelNo(g, level);
		    }
		    
		}

//run fucntion	
		  void run()
		    {
		        
		    // One logic tick; levelComplete is checked after the switch in every state, including
		    // pause.
		    switch(gamestate)
		    {	
		    case gameplay:
		    
		      updatecounter++;
		      updatehurcounter++;
		    	// Spawns the next group when gameX lies inside one of its windows.
		    	create_villan(); 
		    	// Jump arcs: state 8 rises and state 9 falls while scrolling forward 3 per tick,
		    	// and states 10 and 11 do the same scrolling backward. From Y 175, state 8 rises
		    	// 14 steps to 133, then state 9 falls 15 steps to 178 before returning to state 0,
		    	// moving gameX by 87 in total.
		    	switch (manclass.current_state) {
		    	case 8: if (manclass.Y >= 135) {
        		manclass.Y = manclass.Y - 3;
        		gameX=gameX-3;
        	} else {
        		manclass.set_state(9);
        	} break;
		    	case 9: if (manclass.Y <= 175) {
            		manclass.Y = manclass.Y + 3;
            		gameX=gameX-3;
            	} else {
            		manclass.set_state(0);
            		manclass.currentFrameX=0;
            	}
            	break;
		    	case 10: if (manclass.Y >= 135) {
            		manclass.Y = manclass.Y - 3;
            		gameX=gameX+3;
            	} else {
            		manclass.set_state(11);
            	}break;
		    	case 11: if (manclass.Y <= 175) {
            		manclass.Y = manclass.Y + 3;
            		gameX=gameX+3;
            	} else {
            		manclass.set_state(1);
            		manclass.currentFrameX=0;
            	} 		 
            	break;
                  }
		    	//Check key Press
		    	 if(updatecounter%2==0)
		    	 {
		    	if(key_press)
		    		{
		    		keyRepeated(KEY_CODE);
		    		}
		    	//check man collision with villains
		    	 updatecounter=0;
		    	 // Both flags are rebuilt from scratch on each pass.
		    	 man_to_viln=false;
		    	 vilanrun=false;
		    	 if(villanvector!=null)
					{
		    		 for(int i=0;i<villanvector.size();i++)
		    			 {
		    			 Manclass vln=(Manclass) villanvector.elementAt(i);
		    			 	// Close overlap: a player box 25 wide (30 - 15 + 10) against the
		    			 	// villain sprite box; villain X is in world space, so gameX is added.
		    			 	if(rectcollide(manclass.X,manclass.Y, -15+man_run_forwrdx+10,man_run_forwrdy, vln.X+gameX,vln.Y, villan1_stand_forwrd.getWidth()+2, villan1_stand_forwrd.getHeight())){
		    			 		vilanrun=true;
		    			 		man_to_viln=true;
		    			 		// The villain does not animate while the player is in jump states
		    			 		// 8 to 11.
		    			 		if(manclass.current_state != 11 && manclass.current_state != 9 && manclass.current_state != 10 && manclass.current_state != 8) {
		    			 			vln.updateman();
		    			 		}
		    			 		// After six passes in state 29 or 16 the villain is removed; the
		    			 		// i-- keeps the element shifted into slot i from being skipped.
		    			 		if(vln.current_state==29 || vln.current_state==16){
		    			 			dedcounter++;
		    			 			if(dedcounter>5){
		    			 				villanvector.removeElementAt(i--);
		    			 				dedcounter=0;
		    			 			}
		    			 		}
		    			 	}
		    			 	else if(vln.current_state==5 || vln.current_state==4) {
		    			 			vln.updateman();
		    			 			if(vln.current_state==29 || vln.current_state==16){
		    			 				dedcounter++;
		    			 				if(dedcounter>5){
		    			 					villanvector.removeElementAt(i--);
		    			 					dedcounter=0;
		    			 					}
		    			 				}
		    			 		}
		    			 		else{
		    			 			// A wider box starting 50 left of the player: a villain inside
		    			 			// it in state 1 or 7 is set to 7 and moved left by 4,
		    			 			// otherwise it is set to 6 and moved right by 5.
		    			 			if(rectcollide(manclass.X-50,manclass.Y,manclass.X+50+man_run_forwrdx,man_run_forwrdy,vln.X+gameX, vln.Y,villan1_stand_forwrd.getWidth()+15,villan1_stand_forwrd.getHeight())){
		    			 				vilanrun=true;
		    			 				if(vln.current_state==1 || vln.current_state==7) {
		    			 					vln.set_state(7);
		    			 					vln.X-=4;
		    			 				}
		    			 				else {
		    			 					vln.set_state(6);
		    			 					vln.X+=5;
		    			 				}
		    			 				vln.updateman();
		    			 			}
		    			 			
		    			 		}
		    		 	}
		    		 
		    		 }
		    	 // The player animates only on even ticks, after the villain handling.
		    	 manclass.updateman();
		    	}
		    	// Hurdles animate every third tick; type 104 hurts only past frame 15 and type 105
		    	// only past frame 9, one life point per hit.
		    	if(updatehurcounter%3==0){      // for hurdles update frames.
		    		updatehurcounter=0;
		    		if(hudelvector!=null)
					{
		    			for(int i=0;i<hudelvector.size();i++)
		    				{
		    					Manclass hedl=(Manclass) hudelvector.elementAt(i);
		    					hedl.updateman();
		    					// A box half the player's width is tested against a column 15
		    					// times the laser image height, starting at the hurdle's y.
		    					if (rectcollide(manclass.X, manclass.Y, man_run_forwrdx/2, man_run_forwrdy, hedl.X + gameX, hedl.Y, laser1.getWidth(), 15*laser1.getHeight() ))
								        switch (hedl.type) {
							        case 104: if (hedl.currentFrameX > 15) {
							        	manlife -= 1;
							        } break;
							        case 105: if (hedl.currentFrameX > 9) {
							        	manlife -= 1;
							        } break;
								        }
						
		    				}
					}
		    	}
		    	
		    	// Sound 7 is requested on every gameplay tick.
		    	m_pBase.midlet.sound_play(7);
		    break;
		    
		    case congratulation:m_pBase.midlet.sound_play(10);
		    					diffrentcounter++;
			    		
			    		// After 81 ticks on this screen, the level restarts.
			    		if(diffrentcounter>80){
			    			init();
			    		}
			    		break;
		    case tryagain:      m_pBase.midlet.sound_play(9);
	    						diffrentcounter++;
	    		if(diffrentcounter>80){
	    			init();
	    		}break;
		    }
		  
		    levelComplete(gameX);
		    }

		 /**
		  * Routes by type: 101 and 102 become villains, and 104, 105 and 108 become hurdles; any
		  * other type is ignored. x is in world coordinates.
		  */
		 public void AddinVector(int type,int x,int y,int direction){
			    switch(type){
			    	case 101:
			    	case 102:	  {Manclass vilnvtr=new Manclass(m_pBase,type, x, y,direction);
						villanvector.addElement(vilnvtr);
			    	}
			    		break;	
    	 			
			    		case 104:
			    		case 105:
			    		case 108:  {Manclass hurdl=new Manclass(m_pBase,type, x, y,direction);
								hudelvector.addElement(hurdl);}
					break;
					
					}
			    	}
		/**
		 * Windows are tested from farthest to nearest in one else-if chain. Because they do not
		 * overlap, at most one group spawns per call, and each flag stops a repeat while gameX
		 * stays in its window. Example: gameX -218 with obj1 false adds a villain at world x 190
		 * with direction 0 and sets obj1.
		 */
		public void create_villan(){
			if(gameX<-2050 && gameX>-2062 && obj14==false ){
				 obj14=true;
				 AddinVector(101,(2280),villan1y,1);
			}
			else if(gameX<-2000 && gameX> -2012 && obj13==false ){
					 obj13=true;
					 AddinVector(102,(2200),villan1y,1);
					 AddinVector(104,(2250),50,0);
			}
				else if(gameX<-1730 && gameX> -1737 && obj12==false){
					     obj12=true;
					     AddinVector(102,(1980),villan1y,1);
						 AddinVector(105,(2020),125,0);	
				}
					 else if(gameX<-1640 && gameX>-1652 && obj11==false){
						 obj11=true;
					     AddinVector(101,(1620),villan1y,0);
					 }
					 else if(gameX< -1520 && gameX> -1532 && obj10==false ){
							 obj10=true;
					         AddinVector(101,(1780),villan1y,1);
					         AddinVector(104,(1800),50,1);
					 }
					 else if(gameX< -1290 && gameX> -1302 && obj9==false){
								 obj9=true;
						         AddinVector(102,(1570),villan1y,1);
						 	     AddinVector(104,(1625),50,1);
					 }
					 else if(gameX< -1215 && gameX> -1222 && obj8==false){
							 obj8=true;
					         AddinVector(101,(1090),villan1y,0);
					 }
					 else if(gameX< -1050 && gameX> -1062 && obj7==false){
							 obj7=true;
					         AddinVector(101,(1280),villan1y,1);
					         AddinVector(108,(1330),245,0);
						     AddinVector(108,(1410),245,0);
					     
					 }
					 else if(gameX< -1000 && gameX> -1012 && obj6==false ){
							 obj6=true;
					         AddinVector(101,(1200),villan1y,1);
					         AddinVector(104,(1250),50,0);
					 }
					 else if(gameX< -730 && gameX> -737 && obj5==false){
							 obj5=true;
					         AddinVector(102,(980),villan1y,1);
						 	 AddinVector(105,(1020),125,0);
					 }
					 else if(gameX< -640 && gameX> -652 && obj4==false){
							 obj4=true;
					         AddinVector(101,(620),villan1y,0);
					 }
					 else if(gameX< -520 && gameX> -532 && obj3==false){
							 obj3=true;
					         AddinVector(102,(780),villan1y,1);
					         AddinVector(104,(800),50,1);
					 }
					 else if(gameX< -290 && gameX> -302 && obj2==false){
							 obj2=true;
					         AddinVector(101,(570),villan1y,1);
					         AddinVector(104,(625),50,1);
					 }
					 else if(gameX< -215 && gameX> -222 && obj1==false ){
							 obj1=true;
					         AddinVector(101,(190),villan1y,0);
					 
					 }

				 
			 }

		    /**
		     * Ignored outside gameplay. Stores the key for keyRepeated, then maps it to a player
		     * state; most keys act only when the player is in state 0 or 1, so presses during
		     * another action are dropped.
		     */
		    public void keyPressed(int keyCode) 
		    {	if(gamestate==gameplay){
		         key_press=true;
		         KEY_CODE=keyCode;
		      
		        switch (keyCode)
		        {   case -5:
		        case 53:
		        	if(isknife==true){
		        		 
		        	}
		        	break;
		        	
		        case -4:
		        case 54:
		            
		        	// The weapon flags pick the state: knife gives 13, hockey gives 24, otherwise
		        	// 6; the -3/52 branch below uses 12, 23 and 7 in the same way.
		        	switch (manclass.current_state) {
		    		case 0:
		    		case 1:      
		    			if (isknife) { 
		    				manclass.set_state(13);
		    			} else if (ishockey) {
		    				manclass.set_state(24);
		    				
		    			}else {
		    				
		    				manclass.set_state(6);
		    				
		    			}
		    			break;
		    		default:
		    			break;
		    		}
		            break;
		        case -3:
		        case 52:
		        	
		        	switch (manclass.current_state) {
		    		case 0:
		    		case 1:      
		    			if (isknife) { 
		    				manclass.set_state(12);
		    			} else if (ishockey) {
		    				manclass.set_state(23);
		        		} 
		    			else {
		    				
		        			manclass.set_state(7);
		        			
		    			}
		    			break;
		    		default:
		    			break;
		        	}
		        	break;   
		        case -1:
			      case 50:
			        // No jump starts while a villain is near; state 0 starts arc 8, and state 1
			        // starts arc 10.
			        if (vilanrun == false) {
			        	 switch (manclass.current_state) {
			        	 	case 0:
		    		           		manclass.set_state(8);
		    		           
		    		           break;
		    		       case 1:
		    		           		manclass.set_state(10);
		    		           
		    		           break;
		    		           default:
		    		    			break;
		    		       }
		      			}
			      	
			        	break;       
		        // These four action keys need both weapon flags clear.
		        case 51: if (isknife == false && ishockey == false) {
		       	 switch (manclass.current_state) {
	    		case 0:
	    		case 1:      
	    			manclass.set_state(17);
	    			
	    			break;
	    		default:
	    			break;
	    			 }
		    		 } 
		        break;
	    		 case 49: 
	    		 			if (isknife == false && ishockey == false) {
	    		        	 switch (manclass.current_state) {
	    		     		case 0:
	    		     		case 1:      
	    		     			manclass.set_state(18);
	    		     			
	    		     			break;
	    		     		default:
	    		     			break;
	    		        	}
	    		 		   } 
	    		 			
	    			 break;
	    		 case 57: if (isknife == false && ishockey == false) {
		        	 switch (manclass.current_state) {
		     		case 0:
		     		case 1:      
		     			manclass.set_state(19);
		     			
		     			break;
		     		default:
		     			break;
		        	}
		 		   } 
	    		 break;
	    		 case 55: if (isknife == false && ishockey == false) {
		        	 switch (manclass.current_state) {
		     		case 0:
		     		case 1:      
		     			manclass.set_state(20);
		     			
		     			break;
		     		default:
		     			break;
		        	}
		 		   } 
	    		 break;
		        }

		        // Hits land only while the player is on animation frame 0, and only on villains in
		        // close overlap. Each hit takes 5 life while life is above 0; after that, keys 49
		        // and 55 set state 4 unless the villain is in 4 or 16, and keys 51 and 57 set
		        // state 5 unless it is in 5 or 29. The state is assigned directly, not through
		        // set_state.
		        for(int i=0;i<villanvector.size();i++)
   			 	{
   			 		 Manclass vln=(Manclass) villanvector.elementAt(i);
   			 		 if(rectcollide(manclass.X,manclass.Y,-15+man_run_forwrdx+10,man_run_forwrdy, vln.X+gameX,vln.Y, villan1_stand_forwrd.getWidth()+2, villan1_stand_forwrd.getHeight())){
   			 		   if(manclass.currentFrameX==0){	
   			 			   switch(keyCode)
   			 			   		{
	   			 			   case 49:if(vln.life>0) {
       			                       vln.life-=5;
       		                       }
       		
       		 				     else{
       		                         if(vln.current_state!=16 && vln.current_state!=4) {
       			                           vln.current_state=4;
       			                           vln.currentFrameX=0;
       		                         }
       		                     }
       		                   break;
   			 			   											
   			 			   case 51:if(vln.life>0) {
       			                       vln.life-=5;
       		                       }
       		    
       		    				 else{
       		                         if(vln.current_state!=29 && vln.current_state!=5) {
       			                           vln.current_state=5;
       			                           vln.currentFrameX=0;
       		                             }
       		                        }
	   			 			   		break;
   			 			   case 55:if(vln.life>0) {
   			                           vln.life-=5;
   		                           }
   		
   		 				     else{
   		                         if(vln.current_state!=16 && vln.current_state!=4) {
   			                           vln.current_state=4;
   			                           vln.currentFrameX=0;
   		                         }
   		                     }
   		                     break;
   			 			   											
   			 			   case 57:if(vln.life>0) {
   			                           vln.life-=5;
   		                           }
   		
   		 				     else{
   		                         if(vln.current_state!=29 && vln.current_state!=5) {
   			                           vln.current_state=5;
   			                           vln.currentFrameX=0;
   		                             }
   		                        }
			 			         break;
   			 			   	}
   			 		   	}
   			 		
   			 			
   			 			
   			 		}
   			 	}
   
		        
		    }
		    }

	    /**
	     * Handles releases per gamestate; in gameplay it first clears key_press and the repeat
	     * count so keyRepeated stops.
	     */
	    public void keyReleased(int keyCode) 
	    {
	    switch(gamestate)
	    {
	    case gameplay:key_press=false;
	    			  keyrepetedcounter=0;
	    switch (keyCode)
	    {   
	    	
	    case -3:
	    case 52:
	    	// Releasing -3 or 52 moves states 7, 12 and 23 to 1; releasing -4 or 54 below moves 6,
	    	// 13 and 24 to 0.
	    	switch (manclass.current_state) {
    		case 7:
    		case 12:
 
	    	
	    		case 23:
	        		manclass.set_state(1);
	    		  manclass.currentFrameX = 0;
	        		break;
	        	}
	        	break;
	        case -4:
	    	case 54:
	    		switch (manclass.current_state) {
	    		case 6:
	    		case 13:
	    		case 24:
	    			manclass.set_state(0);
	    			manclass.currentFrameX = 0;
	        		break;
	        	}
	        	break;    
	       
	       
		// Leaves the level: these images are dropped, the canvas reloads its own, and the menu
		// takes over in state 41 with mState 3.
		case -7:if(gamestate==gameplay)
		{
		     unloadimages();
			 m_pBase.loadImages();
			 m_pBase.m_pMenuClass.state=41;
			 m_pBase.m_pMenuClass.init();
			 m_pBase.mState=3;
		     
		}
		break;
		// Pause also stops the sound; run has no pause case, so only levelComplete runs until play
		// resumes.
		case -6:if(gamestate==gameplay)
				{
		        gamestate=pause;
		        m_pBase.midlet.sound_stop();
				}
				else
				{
			    gamestate=gameplay;
				}break;
	        	      
	    }
	    break;
	    // While paused, -7 opens the menu in state 42 and -6 resumes gameplay and restarts sound
	    // 7; gamestate is pause here, so the else branches are the ones taken.
	    case pause:
	 	   switch (keyCode)
	 	   {     	      
	         
	         case -7:if(gamestate==gameplay)
	         		{
	         		 unloadimages();
	     			 m_pBase.loadImages();
	     			 m_pBase.m_pMenuClass.state=41;
	     			 m_pBase.m_pMenuClass.init();
	     			 m_pBase.mState=3;
	         		}
	         		else
	         		{
	         		m_pBase.loadImages();
	         		m_pBase.m_pMenuClass.state=42;
	         		m_pBase.m_pMenuClass.init();
	         		m_pBase.mState=3;
	         		}break;
	         case -6:if(gamestate==gameplay)
	        	 			{
	         			      gamestate=pause;
	        	 			}
	        	 			else
	        	  			{gamestate=gameplay;
	        	  			m_pBase.midlet.sound_play(7);
	        	  			}
	        	 break;
	         
	   		   }	   
	 	   	break; 
	    }
	 	
	    }
	    
	   /**
	    * Acts only from the fifth call on; since run calls it every second tick while a key is
	    * held, movement begins about ten ticks after the press. Side keys scroll 5 per call, and
	    * the action keys put the player back into state 1 or 0.
	    */
	   void keyRepeated(int keyCode)
	    {
		    	keyrepetedcounter++;
		    	if(keyrepetedcounter<5)
		    		return;
		    switch (keyCode)
		    {
	    	    case -3:
		        case 52:
		        	
		        	      		// checkcollision is called as a test but also applies its pushes
		        	      		// and life loss. Scrolling back stops at gameX 0, while forward
		        	      		// scrolling has no bound here.
		        	      		if(checkcollision(manclass.X,manclass.Y,manclass.current_state)==false && man_to_viln==false && gameX<0){
			   		  	        gameX=gameX+5;
			   		  		}
		    		          break;
		    	
		        case -4:
		        case 54: System.out.println("repeated preesss");
		        		    
		        	      if(checkcollision(manclass.X,manclass.Y,manclass.current_state)==false&& man_to_viln==false) {
			   		  	       
		        	    	  gameX=gameX-5;
		   		   		}
		   		  
		   		          break;
		        	       
		        
		        case 49: manclass.set_state(1);
         		  manclass.currentFrameX = 0;break;
		        case 51: manclass.set_state(0);
        		  manclass.currentFrameX = 0;
        		break;
	    		 case 57: 
		       			 manclass.set_state(0);
	        			  manclass.currentFrameX = 0;
	    		 		break;
	    		 case 55: manclass.set_state(1);
       		 manclass.currentFrameX = 0;
       		 break;
		        
		    }
		    
		    }

		
		    /**
		     * Strict overlap of two boxes, each given as x, y, width and height; boxes whose edges
		     * only touch do not collide. Example: a box at x 0 with width 10 misses one at x 10
		     * but hits one at x 9.
		     */
		    public boolean rectcollide(
		            int ballx, int bally, int ballw, int ballh, 
		            int targetx, int targety, int targetw, int targeth) 
		    {
		        if(ballx+ballw > targetx && 
		           ballx < targetx+targetw && 
		           bally+ballh > targety && 
		           bally < targety+targeth) 
		        {
		           return true;    
		        }
		        return false;
		    }
		   
		    /**
		     * Tests only type 108 hurdles, using a strip 18 high that starts 74 below the player's
		     * Y (94 - 20). The hurdle box is inset 15 on each side, starts 20 down and is 10
		     * shorter than the hurdle. Each overlap costs 1 life, and the method returns true
		     * whatever happens.
		     */
		    public boolean checkcoll(int X, int Y,int current_state,Graphics g)
		    {
		             int manx = X;
		             int many=(Y+(man_run_forwrdy-20));
		             int manw =man_run_forwrdx;
		             int manh =18;
		             for(int i=0;i<hudelvector.size();i++)
		            	 {
		            	 Manclass hurdl=(Manclass) hudelvector.elementAt(i);
		            	        g.setColor(255, 0, 0);
		            	        switch(hurdl.type)
		            	        {
		            	         case 108: 
		            	               	 if(rectcollide(manx,many,manw,manh,hurdl.X+gameX+15, hurdl.Y+20, hurdl.w-30, hurdl.h-10)){
			                    	         manlife--;			   }	
		    			               }
		    			     }
		    				
		                return true;
		    }
		    /**
		     * Returns true when the side is TOP_SIDE, RIGHT_SIDE or LEFT_SIDE; those block scrolling
		     * in keyRepeated. TOP_SIDE costs 2 life, RIGHT_SIDE and LEFT_SIDE push gameX by 5 in
		     * opposite directions, and BOTTOM_SIDE nudges the player down 2 without blocking.
		     */
		    public boolean checkcollision(int X, int Y,int current_state)
		    {
		    	     int checkcollide = 0;
		             int manx = X;
		             int many = Y + (man_run_forwrdy - 20);
		             int manw = man_run_forwrdx;
		             int manh = 18;
		             for(int i=0;i<hudelvector.size();i++){
		            	 Manclass hurdl=(Manclass) hudelvector.elementAt(i);
		            	 switch(hurdl.type){
			            	  case 108: int  collideside=0;
                      
            	            	 // The overlap test uses a box 5 narrower than the hurdle, while
            	            	 // getCollideSide gets the full width and a margin of 10;
            	            	 // collideside stays 0 when there is no overlap.
            	            	 if (rectcollide(manx, many, manw, manh, hurdl.X + gameX, hurdl.Y, hurdl.w-5, hurdl.h)) {
            	    			       collideside = m_pBase.getCollideSide(manx, many, manw, manh, hurdl.X + gameX, hurdl.Y, hurdl.w, hurdl.h,10);
                	                }
        	                
			                    switch (collideside) 
			                   {
			                         case 0:
			                              break;
			                         case BaseCanvas.TOP_SIDE:
			                                   manlife=manlife-2;
			                                   checkcollide = 1;
			                                   break;
			                         case BaseCanvas.RIGHT_SIDE:
			                                  gameX=gameX-5;
			                                  checkcollide = 1;
			                                   break;
			                         case BaseCanvas.BOTTOM_SIDE:
			                                   manclass.Y+=2;
			                                  break;
			                         case BaseCanvas.LEFT_SIDE:
			                                 gameX=gameX+5;
			                                  checkcollide = 1;
			                                  break;
			                         default:
			                                   break;
			                    }
		    	 			      break;
		                 }
		             }
		             // Every hurdle applies its effect even after an earlier one has already
		             // blocked.
		             if (checkcollide == 0) {
         		    return false;
	         	}
	        	return true;
		             }
		    /**
		     * Tests every bullet against every villain and hurdle. A villain hit while its life is
		     * 0 or more loses 10; below 0, it goes to state 5 if both its current and previous
		     * states are in the listed set, otherwise to state 4. Any hit clears the bullet's
		     * shoot_gun flag and removes the bullet from the vector.
		     */
		    public void shoot_villan()
			{
		    	
				if(bulletVector!=null)
				{   
					for(int j=0;j<bulletVector.size();j++)
							{
							Manclass bullet=(Manclass) bulletVector.elementAt(j);
									for(int i=0;i<villanvector.size();i++)
										{
											Manclass vlnobj=(Manclass) villanvector.elementAt(i);
											// The villain hitbox is inset 17 from the left and is
											// 37 narrower than the sprite.
											if(rectcollide((int)bullet.xPos,(int)bullet.yPos, bullet.w,bullet.h,vlnobj.X+gameX+17, vlnobj.Y,villan1_stand_forwrd.getWidth()-37, villan1_stand_forwrd.getHeight())){
												if(vlnobj.life>=0) {
													vlnobj.life-=10;
												}
												else{ 
													switch(vlnobj.current_state){
													case 1:
													case 5:
													case 7:
													case 10:
													case 11:
													case 12:
													case 14:
													case 18:
													case 20:
													case 22:
													case 23:
													case 25:
													case 29:
														switch(vlnobj.previous_state) {
														case 1:
														case 5:
														case 7:
														case 10:
														case 11:
														case 12:
														case 14:
														case 18:
														case 20:
														case 22:
														case 23:
														case 25:
														case 29:
															vlnobj.set_state(5);												   
															vlnobj.currentFrameX=0;	
															break;
														default: 
															vlnobj.set_state(4);
															vlnobj.currentFrameX=0;	
														}	
														break;															    
													default:vlnobj.set_state(4);
															break;
													}	
												}
												bullet.shoot_gun=false;
												bulletVector.removeElement(bullet);
											}
									}
										
							for(int k=0;k<hudelvector.size();k++)
										{
												Manclass hurdl=(Manclass) hudelvector.elementAt(k);
												if(rectcollide((int)bullet.xPos,(int)bullet.yPos, bullet.w,bullet.h,hurdl.X+gameX,hurdl.Y,hurdl.w, hurdl.h))											{
														bullet.shoot_gun=false;
														bulletVector.removeElement(bullet);
												}
										}
									}
							
							
							
				}
				
			}
		    
			    /**
			     * Clears only some images; because loadImage skips non-null fields, the next init
			     * reloads just these.
			     */
			    public void unloadimages(){
			     gamebackground1   =null;
				 gamebackground2  =null;
				 villan1_stand_forwrd=null;
				 congrates=null;
				 tryagai=null;
				 lifebar=null;
				 li1=null;
				 li2=null;
				 
				}
		    
		    /**
		     * Draws ten empty segments, then manlife / 6 filled ones over them, spacing both by
		     * li2's width. Life 60 fills ten, 35 fills five, and life below 6 fills none.
		     */
		    private void drawlife(Graphics g)
		    { 
		    	g.drawImage(lifebar,lifex, lifey,0);
		    	for(int i=0;i<10;i++)
		    	g.drawImage(li2,(i*li2.getWidth())+28+lifex, lifey+7,0);
		    	int lfy=manlife/6;
		    	for(int i=0;i<lfy;i++)
		    	g.drawImage(li1,(i*li2.getWidth())+28+lifex, lifey+7,0);
		    	
		    // Negative life moves the player to state 5 from the listed states and sets 4 directly
		    // from any other; this repeats on every paint while life stays negative.
		    if (manlife < 0)
            {
		    	switch(manclass.current_state){
				case 1:
				case 5:
				case 7:
				case 10:
				case 11:
				case 12:
				case 14:
				case 18:
				case 20:
				case 22:
				case 23:
				case 25:manclass.set_state(5);
				break;
				default:manclass.current_state=4; 
				break;
				}
              
        }
		    // Once gameX passes -2170, the level ends in the congratulation state; this is checked
		    // on every paint.
		    if(gameX<-2170){
		    	manclass.current_state=0;
		    	gamestate= congratulation;
					
					
		    	
		    }	
		    }
		    
		    /**
		     * Each layer scrolls at half the speed of gameX and is cut into four tiles drawn as a
		     * repeating row. The layers stack vertically, each placed below the combined heights
		     * of those above it, plus gameY.
		     */
		    private void drawbackground(Graphics g)
		    { 
		       
		    	if (gamebackground1!=null)
		        {
		            mod = 4;
		            bgx = gameX / 2;
		            int w = gamebackground1.getWidth() / mod;
		            int h = gamebackground1.getHeight();
		            no_col = (m_pBase.width / w) + 2;
		            // This sum equals abs(bgx). Example: with tile width 60, a 240-wide screen and
		            // gameX -250, bgx is -125, col 2 and no_col 6; tile 2 is drawn at x 120 - 125
		            // = -5 from source tile 2, and the two extra columns cover the partial tiles
		            // at the edges.
		            int	UPDATE_POSX = ((Math.abs(bgx) / w) * w) + (Math.abs(bgx) % w);
		            col = Math.abs(bgx) / w;
		            for (int i=col; i<col+no_col; i++)
		                m_pBase.cropImage(g, gamebackground1, w, h, (i * w) - UPDATE_POSX, gameY, (i % mod) * w, 0);
		        }
		    	
		    	// Layers 2 to 4 read the heights of the layers above them, so those images must be
		    	// loaded as well.
		    	if (gamebackground2!=null)
		        {
		            mod = 4;
		            bgx = gameX / 2;
		            int w = gamebackground2.getWidth() / mod;
		            int h = gamebackground2.getHeight();
		            no_col = (m_pBase.width / w) + 2;
		            int	UPDATE_POSX = ((Math.abs(bgx) / w) * w) + (Math.abs(bgx) % w);
		            col = Math.abs(bgx) / w;
		            for (int i=col; i<col+no_col; i++)
		                m_pBase.cropImage(g, gamebackground2, w, h, (i * w) - UPDATE_POSX, gamebackground1.getHeight()+gameY, (i % mod) * w, 0);
		        }
		    	if (gamebackground3!=null)
		        {
		            mod = 4;
		            bgx = gameX / 2;
		            int w = gamebackground3.getWidth() / mod;
		            int h = gamebackground3.getHeight();
		            no_col = (m_pBase.width / w) + 2;
		            int	UPDATE_POSX = ((Math.abs(bgx) / w) * w) + (Math.abs(bgx) % w);
		            col = Math.abs(bgx) / w;
		            for (int i=col; i<col+no_col; i++)
		                m_pBase.cropImage(g, gamebackground3, w, h, (i * w) - UPDATE_POSX, gamebackground1.getHeight()+gamebackground2.getHeight()+gameY, (i % mod) * w, 0);
		        }
		    	if (gamebackground4!=null)
		        {
		            mod = 4;
		            bgx = gameX / 2;
		            int w = gamebackground4.getWidth() / mod;
		            int h = gamebackground4.getHeight();
		            no_col = (m_pBase.width / w) + 2;
		            int	UPDATE_POSX = ((Math.abs(bgx) / w) * w) + (Math.abs(bgx) % w);
		            col = Math.abs(bgx) / w;
		            for (int i=col; i<col+no_col; i++)
		                m_pBase.cropImage(g, gamebackground4, w, h, (i * w) - UPDATE_POSX, gamebackground1.getHeight()+gamebackground2.getHeight()+gamebackground3.getHeight()+gameY, (i % mod) * w, 0);
		        }
		    	
		    }
	 
}
