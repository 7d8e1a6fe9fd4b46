/*
 * Holds the CondAcesso page's access-condition figures: international and total turnover before
 * and after the project with the resulting export intensity, eligible investment against tangible
 * and intangible assets, and a justification text. The calc_ methods pull totals from other CBData
 * tables (Mercados, VendasExt, DR_SNC, QInv, Balanco_SNC) and write them into page fields. Each
 * one then calls calc_perc, so the matching percentage always follows its inputs. The pre, pos and
 * imp_inv flags come from the page's configured minimums and decide which sections are computed.
 * validar_1 to validar_4 each check one section and add errors or warnings to a CHValid_Grp.
 */
package fme;

class CBRegisto_CondAcesso extends CBRegisto {
    public String getPagina() {
        return "CondAcesso";
    }

    /**
     * Each flag is true when the page configures a nonzero minimum for that section. is_inov is
     * true when the "extensao" configuration entry equals "i20", and it changes the year offsets
     * used in calc_vol_neg_tt.
     */
    boolean	pre = false, pos = false, pos_internac = false, imp_inv = false,
				is_inov = (CParseConfig.hconfig.get("extensao").equals("i20"));
    Frame_CondAcesso	P07;

    CBRegisto_CondAcesso() {
		tag = "CondAcesso";
		P07 = (Frame_CondAcesso)fmeFrame.Paginas.getPage("CondAcesso");
		// If the page cannot be found, the flags keep their defaults, no fields are registered and
		// started is not set.
		if(P07 == null) return;
		started = true;
		pre = (P07.perc_pre != 0);
		pos = (P07.perc_pos != 0);
		pos_internac = (P07.perc_pos_internac != 0);
		imp_inv = (P07.perc_imp != 0);

		Campos.add( new CHCampo_Text("vol_neg_int_pre", P07.getJTextField_VolNegIntPre(), CFLib.VLD_VALOR, null));
		Campos.add( new CHCampo_Text("vol_neg_tt_pre", P07.getJTextField_VolNegTotPre(), CFLib.VLD_VALOR, null));
		Campos.add( new CHCampo_Text("perc_pre", P07.getJTextField_PercPre(), CFLib.VLD_VALOR, null));

		Campos.add( new CHCampo_Text("vol_neg_int_pos", P07.getJTextField_VolNegIntPos(), CFLib.VLD_VALOR, this));
		Campos.add( new CHCampo_Text("vol_neg_tt_pos", P07.getJTextField_VolNegTotPos(), CFLib.VLD_VALOR, this));
		Campos.add( new CHCampo_Text("perc_pos", P07.getJTextField_PercPos(), CFLib.VLD_VALOR, this));

		Campos.add( new CHCampo_Text("elegivel", P07.getJTextField_Eleg(), CFLib.VLD_VALOR_S, this));
		Campos.add( new CHCampo_Text("act_fixo_tang", P07.getJTextField_ActFixoTang(), CFLib.VLD_VALOR_S, this));
		Campos.add( new CHCampo_Text("act_intang", P07.getJTextField_ActIntang(), CFLib.VLD_VALOR_S, this));
		Campos.add( new CHCampo_Text("perc_imp_inv", P07.getJTextField_PercImpInvest(), CFLib.VLD_VALOR_S, this));

		Campos.add( new CHCampo_TextArea("texto", P07.getJTextArea_FundamInternac(), this));
    }

//_________________________________________________________________________________________
// A U X   F U N C T I O N S

//_________________________________________________________________________________________
    void	calc_perc(String tag) {
		// For "pre" or "pos", perc_<tag> becomes international divided by total times 100, for
		// example 30000 out of 120000 gives 25. The field is blanked first, so a zero or negative
		// total leaves it empty instead of dividing by zero.
		if(tag.equals("pre") || tag.equals("pos")) {
			double  vol_neg_int = getByName("vol_neg_int_" + tag).valueAsDouble();
			double  vol_neg_tt = getByName("vol_neg_tt_" + tag).valueAsDouble();
			getByName("perc_" + tag).setStringValue("");
			if(vol_neg_tt > 0) {
				double perc = vol_neg_int / vol_neg_tt * 100;
				getByName("perc_" + tag).setStringValue(_lib.to_string(perc));
				}
			}
		// For imp_inv the ratio is eligible spending over the rounded sum of tangible and
		// intangible assets. For example, 50000 over 80000 plus 20000 gives 50. The field stays
		// empty when the assets total is not positive.
		if(tag.equals("imp_inv")) {
			double  desp_eleg = getByName("elegivel").valueAsDouble();
			double  act_fixo_tang = getByName("act_fixo_tang").valueAsDouble();
			double  act_intang = getByName("act_intang").valueAsDouble();
			double  activo = _lib.round(act_fixo_tang + act_intang);
			getByName("perc_imp_inv").setStringValue("");
			if(activo > 0) {
				double perc = desp_eleg / activo * 100;
				getByName("perc_imp_inv").setStringValue(_lib.to_string(perc));
				}
			}
    }

//_________________________________________________________________________________________
// volume de negocios internacional
    void	calc_vol_neg_int() {
		double  vol_neg_int_pre = 0, vol_neg_int_pos = 0;

		// Actividades Económicas por Mercado
		//     Vol Neg Int - val_pre / val_pos: soma dos pares em que tipo = 01 e pais != PT
		//
		int i;
		// A Mercados row adds its pre and post values only when it is not empty, its type is
		// exactly "01" and its country is filled in and is not "PT".
		for(i=0; i< CBData.Mercados.dados.size(); i++) {
           if(CBData.Mercados.isRowEmpty(i)) continue;
           if(CBData.Mercados.getColValue("tipo",i).equals("")) continue;
             if(!CBData.Mercados.getColValue("tipo",i).equals("01"))  continue;
	         if(CBData.Mercados.getColValue("pais",i).equals("")) continue;
	           if(CBData.Mercados.getColValue("pais",i).equals("PT"))  continue;

			vol_neg_int_pre += _lib.to_double(CBData.Mercados.getColValue("val_pre", i));
			vol_neg_int_pos += _lib.to_double(CBData.Mercados.getColValue("val_pos", i));
			}

		// Vendas Exterior indirectas
		//      vendas_pre_ext, vendas_pos_Ext
		//		-->  vol_neg_int_pre_Ext, vol_neg_int_pos_EXT
		//		-->  vol_neg_tt_pre_Ext, vol_neg_tt_pos_EXT
		// 		Vol Neg Int += vendas_pre_ext * (vol_neg_int_pre_Ext / vol_neg_tt_pre_Ext)
		//
		for(i=0; i< CBData.VendasExt.dados.size(); i++) {
			// Empty VendasExt cells count as 0. Each row adds its sales scaled by that row's own
			// international-to-total ratio, rounded. For example, sales of 10000 with 40000
			// international out of 80000 total add 5000. A row with a zero total or a non-positive
			// result adds nothing.
			double  vendas_pre_EXT = 0, vendas_pos_EXT = 0;
			if( CBData.VendasExt.getColValue("vendas_pre", i).length() > 0 )
				vendas_pre_EXT = _lib.to_double(CBData.VendasExt.getColValue("vendas_pre", i));
			if( CBData.VendasExt.getColValue("vendas_pos", i).length() > 0 )
				vendas_pos_EXT = _lib.to_double(CBData.VendasExt.getColValue("vendas_pos", i));
			double  vol_neg_int_pre_EXT = 0, vol_neg_int_pos_EXT = 0;
			if( CBData.VendasExt.getColValue("vol_neg_int_pre", i).length() > 0 )
				vol_neg_int_pre_EXT = _lib.to_double(CBData.VendasExt.getColValue("vol_neg_int_pre", i));
			if( CBData.VendasExt.getColValue("vol_neg_int_pos", i).length() > 0 )
				vol_neg_int_pos_EXT = _lib.to_double(CBData.VendasExt.getColValue("vol_neg_int_pos", i));
			double  vol_neg_tt_pre_EXT = 0, vol_neg_tt_pos_EXT = 0;
			if( CBData.VendasExt.getColValue("vol_neg_tt_pre", i).length() > 0 )
				vol_neg_tt_pre_EXT = _lib.to_double(CBData.VendasExt.getColValue("vol_neg_tt_pre", i));
			if( CBData.VendasExt.getColValue("vol_neg_tt_pos", i).length() > 0 )
				vol_neg_tt_pos_EXT = _lib.to_double(CBData.VendasExt.getColValue("vol_neg_tt_pos", i));
			if(vol_neg_tt_pre_EXT > 0) {
				double  v = (vol_neg_int_pre_EXT / vol_neg_tt_pre_EXT) * vendas_pre_EXT;
				if(v>0) vol_neg_int_pre += _lib.round(v);
				}
			if(vol_neg_tt_pos_EXT > 0) {
				double  v = (vol_neg_int_pos_EXT / vol_neg_tt_pos_EXT) * vendas_pos_EXT;
				if(v>0) vol_neg_int_pos += _lib.round(v);
				}
			}

		//		vol_neg_int_pre, vol_neg_int_pos (total de todos os paises)
		if(pre) {
			// Totals are written only for enabled sections, and each write is followed by
			// calc_perc so the percentage reflects the new numerator.
			getByName("vol_neg_int_pre").setStringValue(_lib.to_string(vol_neg_int_pre));
			calc_perc("pre");
			}
		if(pos) {
			getByName("vol_neg_int_pos").setStringValue(_lib.to_string(vol_neg_int_pos));
			calc_perc("pos");
			}
    }

//_____________________________________________________________________________
// volume de negocios total
//		DR_SNC
//		--> val_p1										[vol_neg_tt_pre]
//		--> coluna do ano pos-projecto (se existir)		[vol_neg_tt_pos]
    void	calc_vol_neg_tt() {
    String  tag_pos;

        if(pre) {
            // The pre-project total is val_p1 from the first DR_SNC row.
            getByName("vol_neg_tt_pre").setStringValue(CBData.DR_SNC.getColValue("val_p1", 0));
            calc_perc("pre");
        }
        if(pos) {
            // The post total is blanked first, so it stays empty when the end date or application
            // year is missing or when the post year is past the limit.
            getByName("vol_neg_tt_pos").setStringValue("");

		    String  dt_fim = CBData.DadosProjecto.getByName("dt_fim").v;
			String  ano_cand  = CBData.Params.getByName("ano_cand").v;
			if(dt_fim.length()>0 && ano_cand.length() > 0) {
			    // Without is_inov, the post year is the end year plus 1 and must not exceed
			    // ano_cand plus 6. With is_inov, it is the end year plus 3 and may go up to
			    // ano_cand plus 9. The year is taken from the first four characters of dt_fim.
			    int ano_pos = _lib.to_int(dt_fim.substring(0, 4)) + (is_inov? 3 :1);
	            if(ano_pos <= _lib.to_int(ano_cand) + 2 +(is_inov? 3 :1) + (is_inov? 4 :3)) {
                    // The DR_SNC column is looked up by the year text as its name, and that
                    // column's tag then reads the value from row 0.
                    int idx_pos = CBData.DR_SNC.getColIndexByName(""+ano_pos);
                    tag_pos = CBData.DR_SNC.cols[idx_pos].col_tag;
                    getByName("vol_neg_tt_pos").setStringValue(CBData.DR_SNC.getColValue(tag_pos, 0));
                }
			}
            calc_perc("pos");
        }
    }

//___________________________________________________________________
// despesas elegiveis	(plano investimentos)
// Quantificação das despesas de Investimento: Plano de Investimentos  -  "QInv"
//	-->  soma das despesas com "classe" 1. ou 2. ("elegivel")		[col_elegivel]
	void	calc_desp_eleg() {
		// Sums elegivel over non-empty QInv rows whose classe starts with "1" or "2", skipping
		// rows with an empty class or value. The sum is then written and perc_imp_inv is
		// refreshed.
		if(!imp_inv) return;
		double  desp_eleg = 0;
		for(int i=0; i< CBData.QInv.dados.size(); i++) {
		   if(CBData.QInv.isRowEmpty(i)) continue;
		   if(CBData.QInv.getColValue("classe",i).equals("")) continue;
		   if(!CBData.QInv.getColValue("classe",i).startsWith("1")
			  && !CBData.QInv.getColValue("classe",i).startsWith("2"))  continue;
		   if(CBData.QInv.getColValue("elegivel",i).equals("")) continue;

		   desp_eleg += _lib.to_double(CBData.QInv.getColValue("elegivel", i));
		   }

		getByName("elegivel").setStringValue(_lib.to_string(desp_eleg));
		calc_perc("imp_inv");
    }

//_________________________________________________________________________________________
// Impacto do investimento - activos
// Balanço:
//		--> col (val_p1) da linha balRow	--> campo tipo
	void	calc_activos(int balRow, String tipo) {
		if(!imp_inv) return;
		// Copies val_p1 from row balRow of Balanco_SNC into the field whose tag is tipo, then
		// recomputes the investment ratio.
		getByName(tipo).setStringValue(CBData.Balanco_SNC.getColValue("val_p1", balRow));
		calc_perc("imp_inv");
	}
	
// ____________________________________________________________________________
	void    Clear() {
		// Clear resets only texto. The computed numeric fields keep their values.
		for(int i=0; i< Campos.size(); i++)
			if(((CHCampo)Campos.elementAt(i)).tag.equals("texto" ))
				((CHCampo)Campos.elementAt(i)).clear();
    }
//_________________________________________________________________________________________
// V A L I D A R

    CHValid_Grp validar_1(CHValid_Grp err_list) {
		String  erro;
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Intensidade das exportações (pré-projecto)");
		extract();
	// empresa iniciou actividade no ano da candidatura ou depois: nao validar
		int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
		if(ano_cand > 0) {
			String dt_inicio_act = CBData.Promotor.getByName("dt_inicio_act").v;
			if(dt_inicio_act.length() == 0) return err_list; 	// sem data: nao validar
			int ano_inicio = _lib.to_int( dt_inicio_act.substring(0,4));
			if(ano_inicio >= ano_cand) return err_list;
		}

		double vol_neg_int_pre = getByName("vol_neg_int_pre").valueAsDouble();
		double vol_neg_tt_pre = getByName("vol_neg_tt_pre").valueAsDouble();

	// Volume de Negócios Internacional  <= Total
		if(vol_neg_tt_pre <  vol_neg_int_pre) {
			erro = "O Volume de Negócios Internacional não pode ser superior ao Volume de Negócios Total. P.f. verifique o quadro de Actividades Económicas por Mercado e o quadro de Vendas ao Exterior Indirectas.";
				err_list.add_msg(new CHValid_Msg("vol_neg_tt_pre", erro));
			}

	// Intensidade das exportações (pré-projecto) >= minimo configurado
		double perc_pre = getByName("perc_pre").valueAsDouble();
		if(perc_pre < P07.perc_pre) 
			err_list.add_msg(new CHValid_Msg("perc_pre", 'W', "Deverá ser igual ou superior a " + _lib.to_format(P07.perc_pre) + "%"));
	return err_list;
    }

	CHValid_Grp validar_2(CHValid_Grp err_list) {
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Intensidade das exportações (pós-projecto)");
		extract();
		double vol_neg_int_pos = getByName("vol_neg_int_pos").valueAsDouble();
		double vol_neg_tt_pos = getByName("vol_neg_tt_pos").valueAsDouble();
	// Volume de Negócios Internacional  <= Total
		if(vol_neg_tt_pos <  vol_neg_int_pos) 
			err_list.add_msg(new CHValid_Msg("vol_neg_tt_pos", "O Volume de Negócios Internacional não pode ser superior ao Volume de Negócios Total. P.f. verifique o quadro de Actividades Económicas por Mercado e o quadro de Vendas ao Exterior Indirectas."));

	// Intensidade das exportações (pós-projecto) >= minimo configurado
		double  perc = P07.perc_pos;
		double perc_pos = getByName("perc_pos").valueAsDouble();

        // When a post-project internationalisation minimum is configured, the threshold depends on
        // the selected Tipologia rows. Only type "11" selected uses perc_pos_internac. Only other
        // types uses perc_pos. Both uses the larger of the two. With nothing selected, perc_pos
        // stays in force.
        if(pos_internac) {
        // ver se o projecto é de internacionalização [ tipo 11 ]
        boolean tip_internac = false, tip_not_internac = false;
          for(int  ii=0; ii < CBData.Tipologia.dados.size(); ii++) {
            if(CBData.Tipologia.getColValue("tipologia",ii).equals("11")
            && CBData.Tipologia.getColValue("select",ii).equals("1"))
               tip_internac = true;
            if(!CBData.Tipologia.getColValue("tipologia",ii).equals("11") &&
               CBData.Tipologia.getColValue("select",ii).equals("1"))
               tip_not_internac = true;
          }
          if (tip_internac && !tip_not_internac)
            perc = P07.perc_pos_internac;
          if (!tip_internac && tip_not_internac)
            perc = P07.perc_pos;
          if (tip_internac && tip_not_internac)
            perc = P07.perc_pos < P07.perc_pos_internac ? P07.perc_pos_internac : P07.perc_pos;

        // In the mixed case the warning states both minimums. Otherwise it states only the
        // threshold that was applied.
        if(perc_pos < perc && (!tip_internac || !tip_not_internac)) {
				err_list.add_msg(new CHValid_Msg("designacao", 'W', "Deverá ser igual ou superior a " + _lib.to_format(perc) + "%"));
        }
        else
        if(perc_pos < perc && tip_internac && tip_not_internac) {
				err_list.add_msg(new CHValid_Msg("designacao", 'W', "Se o seu projecto for de \'Internacionalização\', deverá ser igual ou superior a " + _lib.to_format(P07.perc_pos_internac) + "%. Caso contrário, deverá ser igual ou superior a " + _lib.to_format(P07.perc_pos) + "%."));
         }
        }
        else
        if(perc_pos < perc)
            err_list.add_msg(new CHValid_Msg("designacao", 'W',"Deverá ser igual ou superior a " + _lib.to_format(perc) + "%"));
		return err_list;
    }

    CHValid_Grp validar_3(CHValid_Grp err_list) {
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Impacto do investimento");
		extract();

	// Rácio Investimento/activo >= minimo configurado
		double perc_imp_inv = getByName("perc_imp_inv").valueAsDouble();
		// An investment-to-assets percentage below the configured minimum gives only a warning.
		if(perc_imp_inv < P07.perc_imp) {
            err_list.add_msg(new CHValid_Msg("designacao", 'W',"Deverá ser igual ou superior a " + _lib.to_format(P07.perc_imp) + "%"));
        }
		return err_list;
    }
    CHValid_Grp validar_4(CHValid_Grp err_list) {
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Relevância e fundamentação da estratégia de internacionalização");
		extract();

	//  texto
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		if(!getByName("texto").isEmpty()) {
				// Text longer than 32000 characters is an error, matching the limit given in the
				// message. An empty text is not checked.
				if(getByName("texto").v.length() > 32000) {
					    err_list.add_msg(new CHValid_Msg("texto", erro));
                }
		}
	return err_list;
    }

}
